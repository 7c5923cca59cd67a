package in.valsanix.bih.agreeentreprenure.util;

/**
 * Format checks for the numbers entered on the profile screens.
 */
public class Validator {

    // Verhoeff checksum tables: d is the multiplication table of the dihedral group D5 and p the
    // position permutation, applied to the digits from the right.
    private static final int[][] d = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}
    };
    private static final int[][] p = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}
    };

    /**
     * True for 12 digits whose last digit is the Verhoeff check digit of the first 11.
     */
    public static boolean validateAadharNumber(String aadharNumber) {
        if (aadharNumber == null || !aadharNumber.matches("[0-9]{12}")) {
            return false;
        }
        int c = 0;
        int len = aadharNumber.length();
        for (int i = 0; i < len; i++) {
            int digit = aadharNumber.charAt(len - 1 - i) - '0';
            c = d[c][p[i % 8][digit]];
        }
        return c == 0;
    }

    /**
     * True for a PAN: five capital letters, four digits, one capital letter.
     */
    public static boolean isValidPanCardNo(String panCardNo) {
        return panCardNo != null && panCardNo.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /**
     * Indian mobile numbers start with 6, 7, 8 or 9. The screens pass only the first digit, so
     * that digit alone is accepted, as is a whole 10-digit number.
     */
    public static boolean isValidMobileNumber(String mobileNumber) {
        return mobileNumber != null && mobileNumber.matches("[6-9]([0-9]{9})?");
    }

    /**
     * The same check as isValidMobileNumber.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        return isValidMobileNumber(phoneNumber);
    }
}
