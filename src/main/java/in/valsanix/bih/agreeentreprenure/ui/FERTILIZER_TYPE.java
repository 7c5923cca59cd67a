/*
 * Holds a fertilizer's ID and name as strings, both starting empty, exposed through plain getters
 * and setters with no further logic.
 */
package in.valsanix.bih.agreeentreprenure.ui;

public class FERTILIZER_TYPE {
    private String FERTILIZER_ID = "";
    private String FERTILIZER_NAME = "";

    public String getFERTILIZER_ID() {
        return FERTILIZER_ID;
    }

    public void setFERTILIZER_ID(String FERTILIZER_ID) {
        this.FERTILIZER_ID = FERTILIZER_ID;
    }

    public String getFERTILIZER_NAME() {
        return FERTILIZER_NAME;
    }

    public void setFERTILIZER_NAME(String FERTILIZER_NAME) {
        this.FERTILIZER_NAME = FERTILIZER_NAME;
    }
}
