package lanvivan.client.exdevice.data;

import java.math.BigInteger;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;

public class Utility {

    /**
     * BigIntegerの値をbyte配列に変換する。
     * @param src 変換元値。変換先サイズより長い場合は下位バイトのみ残る。
     * @param dstSize 変換先サイズ。この配列のサイズにアライメントされる。
     * @return 変換後値
     */
    public static byte[] bigIntToByteArray(BigInteger src, int dstSize) {
        byte[] result = new byte[dstSize];
        byte[] srcBytes = src.toByteArray();

        // Shorter input is right-aligned with zeros on the left. Longer input keeps only the low
        // bytes. For example, 0x80 gives {00, 80} from toByteArray, and with a size of 1 that
        // becomes {80}.
        if (srcBytes.length < result.length) {
            System.arraycopy(srcBytes, 0, result, result.length - srcBytes.length, srcBytes.length);
        } else {
            System.arraycopy(srcBytes, srcBytes.length - result.length, result, 0, result.length);
        }

        return result;
    }


    /**
     * BigIntegerの値をhex文字列に変換する。
     * @param src 変換元値
     * @param minBitSize 変換後文字列サイズ。文字列がこの値に満たない場合は頭を0で埋める。
     * @return 変換後文字列。
     */
    public static String bigIntToHexString(BigInteger src, int minBitSize) {
        // A negative value comes out with a leading '-' and isn't in two's complement form.
        String old = src.toString(16);
        StringBuffer hex = new StringBuffer(old);

        // The argument counts characters, not bits; for example, 0xA with 4 gives "000a".
        while (hex.length() < minBitSize) {
            hex.insert(0, '0');
        }

        return hex.toString();
    }


    /**
     * intの値をhex文字列に変換する。
     * @param src 変換元値
     * @param minBitSize 変換後文字列サイズ。文字列がこの値に満たない場合は頭を0で埋める。
     * @return 変換後文字列。
     */
    public static String intToHexString(int src, int minBitSize) {
        // A negative int comes out as its 8-digit two's complement form.
        String old = Integer.toHexString(src);
        StringBuffer hex = new StringBuffer(old);

        while (hex.length() < minBitSize) {
            hex.insert(0, '0');
        }

        return hex.toString();
    }


    /**
     * キロバイト単位をBlock単位に変換する。
     *
     * @param kib キロバイト単位の値
     *
     * @return block単位の値
     */
    public static BigInteger kibToLba(long kib) {
        // One KiB is two 512-byte blocks; for example, 3 KiB gives 6.
        return BigInteger.valueOf(kib).shiftLeft(1);
    }


    /**
     * サイズ順に格納されたbyte配列を16進数の文字列に変換する。
     *
     * @param src 変換元
     *
     * @return 変換後の文字列
     */
    public static String byteArrayToHexString(byte[] src) {
        // The bytes are read as unsigned big-endian, and the result is padded with zeros to two
        // digits per byte, so leading zero bytes are kept.
        String temp = new BigInteger(1, src).toString(16);
        while (temp.length() < src.length * 2) {
            temp = '0' + temp;
        }

        if((temp.length() &1) == 1) {
            temp = '0' + temp;
        }
        return temp;
    }


    /**
     * byte値を2桁の16進数の文字列に変換してください。
     *
     * @param src 変換元
     *
     * @return 変換後の文字列
     *
     */
    public static String byteToHexString(byte src) {
        // The & 0xFF mask stops sign extension; for example, (byte)-1 gives "ff".
        String temp = Integer.toHexString((int)src & 0xFF);

        if(temp.length() < 2) {
            temp = '0' + temp;
        }

        return temp;
    }


    public static void putExceptionLog(String arg1,
        java.lang.Exception exception) {

        if(exception != null) {
            // Only the top five stack frames are logged to keep the log short.
            final int getTraceMax = 5;

            String arg1_1 = "";

            if(arg1 != null) {
                arg1_1 = arg1;
            }
            putLog(arg1_1, exception.toString());

            StackTraceElement[] ste = exception.getStackTrace();

            for(int i = 0; i < ste.length && i < getTraceMax; i++) {
                StringBuffer traceStr = new StringBuffer(" at ");
                traceStr.append(ste[i].getMethodName())
                    .append("(").append(ste[i].getFileName())
                    .append(":").append(ste[i].getLineNumber())
                    .append(")");

                putLog(arg1_1, traceStr.toString());
            }
        }
    }


    /**
     * テキスト情報をログに出力する。
     * 中身はputLog(arg1, arg2, 0)を呼んでいるだけ。
     */
    public static void putLog(String arg1, String arg2) {
        putLog(arg1, arg2, 0);
    }


    /**
     * 障害番号、障害オブジェクト、内部状態をログ出力に出力する。
     * 中身はRJCom#putLogを呼んでいるだけ。
     */
    public static void putLog(String arg1, String arg2, int arg3) {
        RJCom.putLog(RJDataControl.getDataControl(), "ExDevice", arg1, arg2, arg3);
    }

}
