/*
 * Parses a colon-separated list of hex byte values into a US-ASCII string, and from the command
 * line passes that string with a password to SHA256.encode and prints the result.
 */
package lanvivan.client.com.utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import lanvivan.serverux.data.SHA256;

public class RJcAsciiToString {
        /* ==================== Static Object Variables ==================== */

        private static String DELIMITER = ":";

        /**********************************************************************
         * Converts a colon separated list of hex byte values to an ASCII string.
         */
        public static String change(String ascii) throws UnsupportedEncodingException {

                ArrayList list          = new ArrayList();
                // StringTokenizer skips empty tokens, so "41::42" yields two bytes, and an empty
                // input yields an empty string.
                StringTokenizer token   = new StringTokenizer(ascii, DELIMITER);
                while (token.hasMoreTokens()) {
                        list.add(token.nextToken());
                }
                byte[] bytes = new byte[list.size()];
                for (int i=0; i<bytes.length; i++) {
                        // Byte.parseByte with radix 16 accepts only -80 to 7F, so "41" gives 65
                        // but "FF" throws NumberFormatException instead of wrapping.
                        bytes[i] = Byte.parseByte((String)list.get(i), 16);
                }

                return new String(bytes, "US-ASCII");

        }

        public static void main(String[] args) {

                // args[0] is required; with no arguments this throws before the try block.
                String passwd = args[0];
                String conf = null;
                // A missing second argument becomes an empty list, which change turns into an
                // empty string.
                if (args.length < 2) {
                        conf = new String("");
                } else {
                        conf = args[1];
                }

                try {
                        String convStr = change(conf);
                        String sha256 = new SHA256().encode(passwd, convStr);
                        System.out.print(sha256);
                } catch (Exception e) {
                        e.printStackTrace();
                }

        }

}
