package lanvivan.client.exdevice.data;

/**
 * Carries the ERP and ERC codes, which also appear in the message.
 */
public class EXDException extends Exception{
    private int erp;
    private int erc;

    /**
     *
     * @param erp int
     * @param erc int
     */
    public EXDException(int erp, int erc){
        this(erp, erc, "");
    }

    /**
     *
     * @param erp int
     * @param erc int
     * @param description String
     */
    public EXDException(int erp, int erc, String description){
        // The message reads "description(erp:erc)"; with the two-argument form it is just
        // "(erp:erc)".
        super(description + "(" + erp + ":" + erc + ")");
        this.erp = erp;
        this.erc = erc;
    }

    /**
     * @return the ERP code
     */
    public int getPosition(){
        return erp;
    }

    /**
     * @return the ERC code
     */
    public int getCode(){
        return erc;
    }
}
