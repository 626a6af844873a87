/*
 * Builds the hex-text command frames the app sends to a device for firmware update, navigation,
 * Bluetooth naming, settings and an encrypted heartbeat. Each builder lays its fields out as
 * two-digit hex strings in an array and joins them with arrayToString. It then hands the result to
 * getSendString, which adds a length byte and an additive checksum, escapes 7E and 7D bytes and
 * wraps the frame in 7E markers. Firmware data passes through shared static state: readFile must
 * return 0 before getUpdateString can slice packets out of strings. zhuanyi2 reverses the
 * escaping.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;

public class UpdateUtils {

    private static final String TAG = "UpdateUtils";

    /**
     * Fixed payload E0 01 F6 00 is framed as 7E 08 E0 01 F6 00 DF 7E: the length byte is 4+4=8,
     * and 0x08+0xE0+0x01+0xF6+0x00=0x1DF keeps its low byte DF.
     */
    public static String getStartReset(){
        String[] testStr = {"E0","01","F6","00"};
        return getSendString(arrayToString(testStr));
    }

    /**
     * Same framing with the ten bytes 00 to 09 as payload, which gives length byte 0E.
     */
    public static String getStartResetTest(){
        String[] testStr = {"00","01","02","03","04","05","06","07","08","09"};
        return getSendString(arrayToString(testStr));
    }
    /**
     * Payload is F1 00 followed by 01 when state is true and 00 otherwise; the lowercase f1 is
     * fine because getSendString lowercases before checksumming and uppercases the result.
     */
    public static String getEnterBootReturn(boolean state){
        String[] failStr = {"f1","00","00"};
        String[] sucStr = {"f1","00","01"};
        if(state){
            return getSendString(arrayToString(sucStr));
        }else {
            return getSendString(arrayToString(failStr));
        }

    }

    /**
     * 复位启动后，客户 APP 发送更新命令给客户MCU 命令格式：0xF0 dataLen(2B) dataLen(BE) softWare
     * Version Protocol Version Status Reserve CRC(2B) CRC(BE)
     * description:０xF0为命令字,dataLen为数据包长度，softWare Version为包更新的软件版本号，Protocol
     * Version为更新版本和原固件版本的软件通信版本符合性，Status为复位启动状态重启原因,Reserve为保留位,CRC为数据
     */
    public static String getStartUpdate(long dataLen, int softWareVersion, int protocolVersion, byte[] data) {

        // The code writes F0 00, then dataLen as four bytes (eight hex digits, zeros if larger),
        // one byte each for the two versions, a 00 status byte and the hex text CRCUtils.crc16
        // returns for data.
        String[] commandStr = new String[7];
        commandStr[0] = "F0";
        commandStr[1] = "00";
        commandStr[2] = get8HexString(dataLen);
        commandStr[3] = getHexString(softWareVersion);
        commandStr[4] = getHexString(protocolVersion);
        commandStr[5] = getHexString(0);
        commandStr[6] = CRCUtils.crc16(data);
        return getSendString(arrayToString(commandStr));
    }

    /**
     * F3 00, then 01 for success or 00 for failure, then the two versions; each version must be
     * 0..255 to stay a single byte.
     */
    public static String getResponeString(boolean isOK, int softWareVer, int protocolVer){
        String[] commandStr = new String[5];
        commandStr[0] = "F3";
        commandStr[1] = "00";
        if (isOK) {
            commandStr[2] = "01";
        } else {
            commandStr[2] = "00";
        }
        commandStr[3] = getHexString(softWareVer);
        commandStr[4] = getHexString(protocolVer);
        return getSendString(arrayToString(commandStr));
    }
    /**
     * Fixed F5 00 02 followed by 01 when isWait is true, 00 otherwise.
     */
    public static String getResponseWaitString(boolean isWait){
        String[] commandStr = new String[4];
        commandStr[0] = "F5";
        commandStr[1] = "00";
        commandStr[2] = "02";
        if (isWait) {
            commandStr[3] = "01";
        }else {
            commandStr[3] = "00";
        }
        return getSendString(arrayToString(commandStr));
    }


    /**
     * Raw bytes of the last file loaded by readFile, replaced on each successful read.
     */
    public static byte[] buffer;
    /**
     * Two-digit lowercase hex for each byte of buffer at the same index; getUpdateString copies
     * its packet slices from here.
     */
    public static String[] strings;
    /**
     * Returns 1 when the path does not exist, 0 after filling buffer and strings, and 2 when
     * opening or reading throws IOException; the size comes from available() and the content from
     * a single read call.
     */
    public static int readFile(String file) {
        File tFile;
        tFile = new File(file);

        if (!tFile.exists()) {
            return 1;
        }
        try (InputStream is = new FileInputStream(tFile)) {
            int fileLen = is.available();
            Log.d(TAG, "readFile: " + fileLen);
            buffer = new byte[fileLen];
            strings = new String[fileLen];
            is.read(buffer);
            for (int i = 0; i < buffer.length; i++) {
                // Masking with 0xFF makes the byte unsigned, so (byte)0x8A gives "8a", and
                // one-digit results such as "a" are padded to "0a".
                String value = Integer.toHexString(buffer[i] & 0xFF);
                if (value.length() == 1) {
                    strings[i] = "0" + Integer.toHexString(buffer[i] & 0xFF);
                } else {
                    strings[i] = Integer.toHexString(buffer[i] & 0xFF);
                }
            }
            return 0;

        } catch (IOException e) {
            Log.d(TAG, "readFile: IOException:" + e.getMessage());
            e.printStackTrace();
        }
        return 2;

    }
    /**
     * Payload is F2 00, nowPack as two bytes, dLength as one byte, then dLength entries of strings
     * from index begin. Example begin=256, dLength=2, nowPack=1 gives f2 00 00 01 02 followed by
     * strings[256] and strings[257]. begin+dLength must not exceed strings.length, and packet
     * numbers above 0xFFFF come out as 0000.
     */
    public static String getUpdateString(int begin, int dLength, long nowPack) {
        String[] commandStr = new String[5];
        commandStr[0] = "F2";
        commandStr[1] = "00";
        commandStr[2] = get4HexString((int)nowPack);
        commandStr[3] = getHexString(dLength);
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i < dLength;i++){
            sb.append(strings[begin+i]);
        }
        commandStr[4] = sb.toString();
        Log.d(TAG, "getUpdateString: " + commandStr[4]);
        Log.d(TAG, "getUpdateString: " + commandStr[4].length());
        return getSendString(arrayToString(commandStr));
    }
    /**
     * Payload F9 00 gives length 06 and checksum 06+F9+00=FF, so the frame is 7E 06 F9 00 FF 7E.
     */
    public static String getFpsFinished(){
        String[] commandStr = new String[2];
        commandStr[0] = "F9";
        commandStr[1] = "00";
        return getSendString(arrayToString(commandStr));
    }

    /**
     * Left-pads to four digits, e.g. 0x3E8 gives "03e8"; anything needing more digits, including
     * every negative value (16 hex digits), gives "0000".
     */
    public static String get4HexString(long index) {

        String indexStr = Long.toHexString(index);
        if (indexStr.length() > 4) {
            return "0000";
        } else {
            StringBuffer sb = new StringBuffer(indexStr);
            for (int i = 0; i < 4 - indexStr.length(); i++) {
                sb.insert(0, "0");
            }
            return sb.toString();
        }
    }
    /**
     * Same result as the long overload, because the int is widened to long before formatting, so
     * negatives still give "0000".
     */
    public static String get4HexString(int index) {

        String indexStr = Long.toHexString(index);
        if (indexStr.length() == 4) {
            return indexStr;
        }else if (indexStr.length() > 4) {
            return "0000";
        } else {
            StringBuffer sb = new StringBuffer(indexStr);
            for (int i = 0; i < 4 - indexStr.length(); i++) {
                sb.insert(0, "0");
            }
            return sb.toString();
        }
    }
    /**
     * Six digits for the three-byte navigation distance; values above 0xFFFFFF give "000000".
     */
    public static String get6HexString(long index) {

        String indexStr = Long.toHexString(index);
        if (indexStr.length() > 6) {
            return "000000";
        } else {
            StringBuffer sb = new StringBuffer(indexStr);
            for (int i = 0; i < 6 - indexStr.length(); i++) {
                sb.insert(0, "0");
            }
            return sb.toString();
        }
    }

    /**
     * Eight digits for four-byte fields; values above 0xFFFFFFFF give "00000000".
     */
    public static String get8HexString(long index) {

        String indexStr = Long.toHexString(index);
        if (indexStr.length() > 8) {
            return "00000000";
        } else {
            StringBuffer sb = new StringBuffer(indexStr);
            for (int i = 0; i < 8 - indexStr.length(); i++) {
                sb.insert(0, "0");
            }
            return sb.toString();
        }
    }

    /**
     * Joins the fields in order with no separator, so each field must already be whole two-digit
     * hex bytes.
     */
    private static String arrayToString(String[] strArray) {
        StringBuffer sb = new StringBuffer();
        for (String str : strArray)
            sb.append(str);
        return sb.toString();
    }

    /**
     * Example payload "f900": n=2+4=6, the checksum of 06 F9 00 is FF, and the result is
     * 7E06F900FF7E. The payload must stay under 252 bytes for n to remain one hex byte.
     */
    private static String getSendString(String mString) {
        mString = mString.toLowerCase();//接收的数据
        //数据长度
        int n= mString.length()/2 + 4; //计算的原始数据长度=原数据字节数+4
        StringBuffer command = new StringBuffer();//发送的数据
        command.append("7e");
        //拼成第二段数据
        StringBuffer stringBuffer  = new StringBuffer();
        stringBuffer.append(getHexString(n));//计算的原始数据长度
        stringBuffer.append(mString);//接收数据
        // The checksum covers the length byte and the payload, not the 7E markers.
        stringBuffer.append(getHexString(getSendCheckSum(new StringBuffer(getHexString(n)).append(mString).toString())));//长度和数据求校验和
        MyLog.i(TAG,"xorBuffer = "+ stringBuffer);
        //第二段数据转义
        mString = getSendZhuanyiDate(stringBuffer.toString());
        //组成完整数据
        command.append(mString);
        command.append("7e");

        return command.toString().toUpperCase();
    }

    /*
     * 校验和：各字节累加后取低8位
     */
    private static int getSendCheckSum(String data){
        int n= data.length()/2;//总共n个字节
        int[] a = new int[n];
        int j = 0;
        for (int i = 0; i <= data.length() - 2; i += 2){
            String s = data.substring(i, i+2);
            a[j] = Integer.parseInt(s, 16);
            j++;
        }
        int sum = 0;
        for(int i : a){
            sum = sum + i;
        }
        return sum & 0xFF;//累加和可能超过一个字节
    }

    /*
     * 第二段数据转义，对于0x7E(7e)，则替换7D(7d)+02；对于0x7D(7d)，则替换7D(7d)+01。
     */
    private static String getSendZhuanyiDate(String data){
        List<String> list = new LinkedList<String>();
        for (int i = 0; i <= data.length() - 2; i += 2){
            list.add(data.substring(i, i+2));
        }
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).equals("7d")){
                list.set(i, "7d01");
            }else if (list.get(i).equals("7e")){
                list.set(i, "7d02");
            }
        }
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < list.size(); i++){
            str.append(list.get(i));
        }
        return str.toString();
    }

    /**
     * A 7d followed by 01 keeps 7d and drops the 01, and a 7d followed by 02 becomes 7e;
     * "7d027d0141" turns back into "7e7d41". After a removal, the next pair slides to i+1 and is
     * checked on the next pass.
     */
    public static String zhuanyi2(String data){
        List<String> list = new LinkedList<String>();
        for (int i = 0; i <= data.length() - 2; i += 2){
            list.add(data.substring(i, i+2));
        }
        for (int i = 0; i < list.size()-1; i++){
            if (list.get(i).equals("7d") && list.get(i+1).equals("01")){
                list.remove(i+1);
            }else if (list.get(i).equals("7d") && list.get(i+1).equals("02")){
                list.set(i, "7e");
                list.remove(i+1);
            }
        }
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < list.size(); i++){
            str.append(list.get(i));
        }
        return str.toString();
    }

    /*
     *字节八位转化为两位16进制字符（byte -> inx）
     */
    public static String getHexString(int i) {
        if (i < 0x10) {
            final StringBuffer sb = new StringBuffer("0");
            sb.append(Integer.toHexString(i));
            return sb.toString();
        } else {
            String st = Integer.toHexString(i);
            return st;
        }
    }

    /**
     * 导航命令
     * @param dir           方向
     * @param rankabout_num 环岛出口,没有环岛时设0
     * @param distance      导航距离
     * @return
     */
    public static String SimpleNavigationStr(int dir, int rankabout_num, int distance){
//        命令格式：
//        0xD0    SUBID(00)(01)   dir(1B)     RankAbout_num(1B)   Distance(3B)
//        SUBID为子ID，dir为导航方向，RankAbout_num为环岛出口，Distance为剩余距离。
        String[] commandStr = new String[8];
        // The distance goes out as three big-endian bytes cut from the six-digit hex, e.g. 1000
        // gives 00 03 E8; distances above 0xFFFFFF are sent as zero.
        commandStr[0] = "D0";
        commandStr[1] = "00";
        commandStr[2] = "01";
        commandStr[3] = getHexString(dir);
        commandStr[4] = getHexString(rankabout_num);
        commandStr[5] = get6HexString(distance).substring(0,2);
        commandStr[6] = get6HexString(distance).substring(2,4);
        commandStr[7] = get6HexString(distance).substring(4,6);

        return getSendString(arrayToString(commandStr));
    }

    /**
     * 蓝牙改2
     */
    public static String BleReNameStr(int blBond, String ble2Name){
        try{
//        SUBID为子ID，BleBondCnt为需要连接的手机数，为0或1，1为一直循环连接,2为连接蓝牙2；
//        BleNameLen为设置名称的字符长度。
            MyLog.i(TAG,"name = "+ ble2Name);
            // The name is encoded in GB2312, and any exception in this block makes the method
            // return null instead of a frame.
            byte[] nameB = ble2Name.getBytes("gb2312");
            int nameBLen = nameB.length;
            MyLog.i(TAG,"nameBLen = "+ nameBLen);
            for(int i=0; i< nameBLen; i++){
                MyLog.i(TAG,"nameB["+i+"] = "+ nameB[i]);
            }
            // Layout is D0 00 05, blBond, the encoded byte count, then one field per name byte;
            // the count is of bytes, so a two-byte character counts as two.
            String[] commandStr = new String[5+nameBLen];
            commandStr[0] = "D0";
            commandStr[1] = "00";
            commandStr[2] = "05";
            commandStr[3] = getHexString(blBond);
            commandStr[4] = getHexString(nameBLen);
            //名称字节
            for(int i=0; i< nameBLen; i++){
                commandStr[5+i] = getHexStrByByte(nameB[i]);
            }
            return getSendString(arrayToString(commandStr));
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 蓝牙改2
     */
    public static String BleReNameStr(int piecesCount, int currPieceCount
            , int blBond, int nameTotalLen
            ,byte[] nameB){
        try{
//        SUBID为子ID，BleBondCnt为需要连接的手机数，为0或1，1为一直循环连接,2为连接蓝牙2；
//        BleNameLen为设置名称的字符长度。
            int nameBLen = nameB.length;
            MyLog.i(TAG,"nameBLen = "+ nameBLen);
            // Same subcommand 05 with piecesCount, currPieceCount, blBond, nameTotalLen and this
            // part's byte count ahead of the bytes of nameB; exceptions such as a null nameB yield
            // null.
            String[] commandStr = new String[8+nameBLen];
            commandStr[0] = "D0";
            commandStr[1] = "00";
            commandStr[2] = "05";
            commandStr[3] = getHexString(piecesCount);
            commandStr[4] = getHexString(currPieceCount);
            commandStr[5] = getHexString(blBond);
            commandStr[6] = getHexString(nameTotalLen);
            commandStr[7] = getHexString(nameBLen);
            //名称字节
            for(int i=0; i< nameBLen; i++){
                commandStr[8+i] = getHexStrByByte(nameB[i]);
            }
            return getSendString(arrayToString(commandStr));
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public static String getHexStrByByte(byte bNum){
        // Masking gives 0..255, so (byte)-1 becomes "ff", and values up to 0x0F are padded to two
        // digits.
        int iNum = (0x000000ff & bNum);
        if(iNum>0x0f){
            return Integer.toHexString(iNum);
        }else{
            final StringBuffer sb = new StringBuffer("0");
            sb.append(Integer.toHexString(iNum));
            return sb.toString();
        }
    }
    /**
     * 小计里程清零
     */
    public static String subtotalMileageClearing(){
        // Subcommand 06 with no parameters.
        String[] commandStr = new String[3];
        commandStr[0] = "D0";
        commandStr[1] = "00";
        commandStr[2] = "06";
        return getSendString(arrayToString(commandStr));
    }
    /**
     * 硬件SN指令
     */
    public static String getBleSN(){
        // Subcommand 0a with no parameters; getSendString normalizes the case.
        String[] commandStr = new String[3];
        commandStr[0] = "D0";
        commandStr[1] = "00";
        commandStr[2] = "0a";
        return getSendString(arrayToString(commandStr));
    }


    /**
     * 亮度控制
     * @param lightSensorStatus
     */
    public static String bleLightSensor(int lightSensorStatus){
        // Subcommand 07 followed by lightSensorStatus as one byte.
        String[] commandStr = new String[4];
        commandStr[0] = "D0";
        commandStr[1] = "00";
        commandStr[2] = "07";
        commandStr[3] = getHexString(lightSensorStatus);
        return getSendString(arrayToString(commandStr));
    }


    /**
     * 心跳包加密
     */
    public static String bleHeartBeat(Context context, String cmd, String mac,String fjkey){
        // mac must decode to at least four bytes, since bytes 0 to 3 go into the block, and fjkey
        // is decoded from hex into the AES key.
        MyLog.i(TAG,"bleHeartBeat type = " + cmd + ", mac = " + mac);
         //mac字串转字节
        byte[] macByte = Utils.hexStringToByteArray(mac);
        //得到构造数组
        byte[] cByteToEncry = new byte[4];
        SecureRandom random = new SecureRandom();
        // nextInt(125) already yields 0..124, so the modulo changes nothing; byte 3 is the sum mod
        // 125, e.g. 10, 20 and 30 give 60. All four values stay in 0..124, so the byte casts never
        // go negative.
        cByteToEncry[0] = (byte) (random.nextInt(125) % (125));
        cByteToEncry[1] = (byte) (random.nextInt(125) % (125));
        cByteToEncry[2] = (byte) (random.nextInt(125) % (125));
        cByteToEncry[3] = (byte)((cByteToEncry[0]+cByteToEncry[1]+cByteToEncry[2]) % (125));
        // If byte 3 matches the value stored from the previous heartbeat, byte 2 is moved on by one
        // and byte 3 worked out again, so that two heartbeats in a row never carry the same byte 3
        // and the check still holds.
        int preByte3 = SPUtils.getInt(context, Constants.PKEY3, -1);
        // With 10, 20, 30 and a stored 60, byte 2 becomes 31 and byte 3 becomes 61; the default -1
        // never matches, since byte 3 is never negative.
        if(preByte3 == cByteToEncry[3]){
            cByteToEncry[2] = (byte) ((cByteToEncry[2] + 1) % (125));
            cByteToEncry[3] = (byte)((cByteToEncry[0]+cByteToEncry[1]+cByteToEncry[2]) % (125));
            SPUtils.putInt(context, Constants.PKEY3, cByteToEncry[3]);
        }else{
            SPUtils.putInt(context, Constants.PKEY3, cByteToEncry[3]);
        }
        //密钥变字节
        byte[] fjKeyBytes = Utils.hexStringToByteArray(fjkey);
        //加密数组
        byte[] cDataToEncry = new byte[16];
        // The 16-byte block interleaves the random bytes with MAC bytes: position 4i holds c[i],
        // 4i+1 mac[3-i], 4i+2 c[3-i] and 4i+3 mac[i].
        for(int i=0; i< 4;i++){
            cDataToEncry[i*4 +0] = cByteToEncry[i];
            cDataToEncry[1 + (i*4)] = macByte[3-i];
            cDataToEncry[i*4 +2] = cByteToEncry[3-i];
            cDataToEncry[i*4 +3] = macByte[i];
        }
            //加密
        byte[] ENCRYPT_RESULT = AESUtil.encrypt(fjKeyBytes,cDataToEncry);
        //发送包构造
        String[] commandStr = new String[12];
        // Payload is cmd, the fixed 81 FF 01, the four random bytes in plain hex, then four bytes
        // taken from the cipher output.
        commandStr[0] = cmd;
        commandStr[1] = "81";
        commandStr[2] = "ff";
        commandStr[3] = "01";
        for(int i=0; i< 4; i++){
            commandStr[4+i] = String.format("%02x",(0xff)&cByteToEncry[i]);
        }
        for(int i=0; i< 4; i++){
            // From each four-byte group i, the byte at offset c[i] mod 4 is taken, e.g. c[0]=10
            // picks ENCRYPT_RESULT[2].
            commandStr[8+i] = String.format("%02x",(0xff)&ENCRYPT_RESULT[i*4+cByteToEncry[i]%4]);
        }
        //字符转义
        for(int i=0; i< commandStr.length; i++) {
            if (commandStr[i].equals("7e")) {
                commandStr[i] = "7f";
            }
            if (commandStr[i].equals("7d")) {
                commandStr[i] = "7c";
            }
        }
        return getSendString(arrayToString(commandStr));
    }



}
