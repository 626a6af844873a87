#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes where javac and the JVM see
# them, and runs Debian's aapt over the app's and the libraries' resources: R.java for the app and
# each library, the resource package and the manifest that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/test-aar-classes $T/test-config
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-aar-classes $T/test-config/com/android/tools

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do unpack "$a" $T/test-aar-classes; done

res_args=() packages=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] || continue
  # aapt 1 rejects <id name="x"/> in values: the older spelling means the same.
  find "$dir/res" -name '*.xml' -path '*values*' -exec \
    sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.daldatec.aiinmotorcycle
PROPS
