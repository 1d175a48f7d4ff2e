/*
 * Helpers for the offline download store. They decrypt RSA-wrapped strings and triple-DES
 * encrypted files, build paths under an offline directory fixed at class load, map download status
 * codes and progress, and unpack zip archives. readDecryptedFile chains prefixedDownloadKey, an
 * MD5 hex digest and desDecrypt, and desDecrypt's key normaliser relies on padRight. padRight and
 * padRightWith call each other, each handing off only the case the other handles.
 * checkFileIntegrity derives its id from the same path that buildOfflinePath yields.
 */
package app.offline;

import app.util.FileUtils;
import app.util.KeyStore;

import net.lingala.zip4j.core.ZipFile;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import app.exception.ApiException;

import kotlin.io.FilesKt;

import okio.ByteString;

import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DownloadCipher {


    /**
     * Root of offline downloads: the files directory from FileUtils plus NewslyOffLine, computed
     * once when the class loads.
     */
    public static String offlineDir;
    /**
     * Cipher spec for desDecrypt: triple DES in ECB mode with PKCS7 padding, also passed as the
     * key algorithm name.
     */
    public static String transformation;

    static {
        //获取下载目录
        transformation = "DESede/ECB/PKCS7Padding";
        offlineDir = FileUtils.INSTANCE.getFilesDir2(null)+ File.separator+"NewslyOffLine";
    }

    /**
     * Base64-decodes both arguments, treats the second as a PKCS#8 private key, and returns the
     * UTF-8 text of the RSA plaintext. Decryption failures are printed and yield null, as does an
     * empty plaintext; invalid Base64 is not caught here.
     */
    public static String decryptRsaString(String str,String deviceId){
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        byte[] de = Base64.decode(deviceId, Base64.DEFAULT);

        byte[] arrayOfByte2 = new byte[0];
        String returnValue = null;
        try {
            arrayOfByte2 = rsaDecrypt(data, de);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (arrayOfByte2.length==0){
          return   null;
        }else {
            returnValue = new String((byte[])arrayOfByte2, StandardCharsets.UTF_8);
        }
      return returnValue;
    }

    public static byte[] rsaDecrypt(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PKCS8EncodedKeySpec pkcs8ks = new PKCS8EncodedKeySpec(paramArrayOfByte2);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = kf.generatePrivate(pkcs8ks);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, privateKey);
        return  cipher.doFinal(paramArrayOfByte1);
    }

    public static byte[] desDecrypt(byte[] data, String key){
        String newKey = null;

        // Triple DES needs a 24-byte key, so shorter keys are right-padded with '0' and longer
        // ones are cut. A 32-character MD5 hex digest therefore keeps its first 24 characters. A
        // null key throws before the try.
        if (key.length()<24){
            newKey = padRight(key,24,'0');
        }else if (key.length()>24){
            newKey =key.substring(0,24);
        }else if (key.length()==24){
            newKey =key;
        }

        SecretKeySpec keySpec = new SecretKeySpec(newKey.getBytes(), transformation);
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(2,keySpec);
            return cipher.doFinal(data);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns false for a missing path and for any exception, such as a null name.
     */
    public static boolean fileExists(String name){
    boolean result = false;
    try {
       boolean exists= new File(name).exists();
        if (!exists){
            result = false;
        }else {
            result =true;
        }
    }catch (Exception e){
        return false;
    }
        return result;
    }


    public static String prefixedDownloadKey(String key) {
        StringBuilder sb = new StringBuilder();
        // The stored download_key value (empty if unset) directly followed by key, with no
        // separator.
        sb.append(KeyStore.INSTANCE.getString("download_key",""));
        sb.append("");
        sb.append(key);
        return sb.toString();
    }

    /**
     * getFileDirectory appends "file" without a separator, so dir should end with one: "/a/b/"
     * gives "/a/b/file/content.html".
     */
    public static String getContentHtmlPath(String dir){
        StringBuilder sb = new StringBuilder();
        sb.append(getFileDirectory(dir));
        sb.append(File.separator);
        sb.append("content.html");
        return sb.toString();
    }

    public static String readDecryptedFile(String filePath,String hashName){
        String content;
        byte[] fileBytes =null;
        byte[] decryptedBytes =null;
        try {
            fileBytes = FilesKt.readBytes(new File(filePath));
            // The key is the MD5 hex of the prefixed hash name. If decryption yields null, the raw
            // bytes are returned as text, so plain files still read. Both branches decode with the
            // platform default charset.
            decryptedBytes = DownloadCipher.desDecrypt(fileBytes, ByteString.of(DownloadCipher.prefixedDownloadKey(hashName).getBytes()).md5().hex());
            if (decryptedBytes != null) {
                content = new String(decryptedBytes);
            } else if(fileBytes!=null){
                content =new String(fileBytes);
            }else {
                content =null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            content =null;
        }
        return content;
    }

    /**
     * Returns the FileDownloader id for key taken as a URL together with its path under
     * offlineDir, as built by buildOfflinePath.
     */
    public static int checkFileIntegrity(String key){
        String first = key;
        String last = buildOfflinePath(first);
        return FileDownloadUtils.generateId(first, last);
    }

    /**
     * Maps download status to error code: -3 gives -2, -2 gives -5, -1 gives -3, 3 gives -6, and
     * 1, 2, 5 and 6 give -1. Anything else, such as 0 or 4, gives -4.
     */
    public static int mapErrorCode(int status) {
        int result;
        if (status == -3) {
            result = -2;
        } else if (status == -2) {
            result = -5;
        } else if (status == -1) {
            result = -3;
        } else if (status != 1 && status != 2) {
            if (status == 3) {
                result = -6;
            } else if (status == 5) {
                result = -1;
            } else if (status == 6) {
                result = -1;
            } else {
                result = -4;
            }
        } else {
            result = -1;
        }

        return result;
    }

    public static  int calcProgressPercent(int current, int total) {
        // Computed in float and truncated: 50 of 200 gives 25, and 199 of 200 gives 99.
        return (int)((float)current / (float)total * (float)100);
    }

    public  static String buildOfflinePath(String first){
        String first2 = offlineDir;
        // The file name FileDownloader generates from the URL, joined onto offlineDir.
        String last = FileDownloadUtils.generateFileName(first);
        return FileDownloadUtils.generateFilePath(first2, last);
    }

    public static String getFileDirectory(String dir){
        StringBuilder sb = new StringBuilder();
        sb.append(dir);
        sb.append("file");
        return sb.toString();
    }

    public static String getPrefixedTag(String tagStr){
        return "Newsly-"+tagStr;
    }

    /**
     * Only space, tab, CR and LF count as blank; null and "" are blank too.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * Non-positive counts give "".
     */
    public static String repeatChar(final char c, final int repeats){
        final char[] buff;
        if (repeats <= 0) {
            return "";
        }
        buff = new char[repeats];
        for(int i = repeats - 1; i >= 0; i--){
            buff[i] = c;
        }
        return new String(buff);
    }
    /**
     * Right-pads str with padStr up to the given length.
     */

    public static String padRight(final String str, final int length, final char padStr){
        // Null stays null, and a string already at the length is returned unchanged; ("abc", 6,
        // '0') gives "abc000". Gaps over 8192 go to padRightWith, which only calls back for gaps
        // of at most 8192, so the two never bounce back and forth.
        if (str == null) {
            return null;
        }
        final int padLen = length - str.length();
        if (padLen <= 0) {
            return str;
        }
        if (padLen > 8192){
            return padRightWith(str, length, String.valueOf(padStr));
        }
        return str.concat(repeatChar(padStr, padLen));
    }



    public static String padRightWith(final String str, final int length, String padStr){
        if (str == null) {
            return null;
        }
        // A null or blank pad falls back to a single space.
        if (isBlank(padStr)) {
            padStr = " ";
        }
        final int padLen = padStr.length();
        final int strLen = str.length();
        final int pads = length - strLen;
        if (pads <= 0){
            return str;
        }
        if (padLen == 1 && pads <= 8192) {
            return padRight(str, length, padStr.charAt(0));
        }
        if (pads == padLen) {
            return str.concat(padStr);
        } else if (pads < padLen) {
            return str.concat(padStr.substring(0, pads));
        } else {
            // Longer gaps repeat padStr cyclically: ("ab", 7, "xyz") fills 5 characters as
            // "xyzxy", giving "abxyzxy".
            final char[] padding = new char[pads];
            final char[] padChars = padStr.toCharArray();
            for (int i = 0; i < pads; i++){
                padding[i] = padChars[i % padLen];
            }
            return str.concat(new String(padding));
        }
    }


    public static void unzipFile(File file, String destDir, String password) throws CloneNotSupportedException, ApiException, net.lingala.zip4j.exception.ZipException {
        ZipFile zipFile = new ZipFile(file);
        // Rejects a corrupt or non-zip file with an ApiException before anything is extracted.
        if (!zipFile.isValidZipFile()) {
            throw new ApiException("压缩文件不合法，可能已经损坏！");
        } else {
            File destDirFile = new File(destDir);
            if (destDirFile.isDirectory() && !destDirFile.exists()) {
                destDirFile.mkdirs();
            }
            // The password is applied only to encrypted archives, so it may be null otherwise.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(password.toCharArray());
            }
            // Extraction errors propagate as ZipException.
            zipFile.extractAll(destDir);
        }


    }


}
