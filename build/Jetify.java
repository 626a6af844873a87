/*
 * Renames classes inside compiled .class files, in place. main walks the folder named by the first
 * argument and reads each file ending in .class with ASM. It sends every event through a
 * ClassRemapper whose map swaps the first matching key of PREFIXES for its value, then writes the
 * bytes back over the same file. No value starts with any key, so a second run changes nothing.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Rewrites the support-library names in the SmartRefreshLayout classes (built before AndroidX) to
 * their AndroidX names, as Android's build does with Jetifier. Usage: Jetify <classes folder>.
 */
public class Jetify {
    /**
     * Insertion order is the match order, so a key must come before any broader key that it starts
     * with. For example, android/support/v4/view/animation/X hits the animation entry before the
     * general view/ entry and becomes androidx/interpolator/view/animation/X. ViewPager is placed
     * before view/ for the same reason.
     */
    private static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/animation/", "androidx/interpolator/view/animation/");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Only the prefix is swapped and the rest is kept, so nested classes
                        // follow their outer class:
                        // android/support/v4/view/ViewPager$OnPageChangeListener becomes
                        // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        // Files.walk descends into subfolders, and try-with-resources closes the directory stream.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                // Flag 0 asks ASM to compute neither frames nor max stack. Renaming changes no
                // instructions, so the values read from the input are written unchanged.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
