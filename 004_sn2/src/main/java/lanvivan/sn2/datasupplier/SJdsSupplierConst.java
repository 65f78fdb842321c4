/*
 * Identifiers shared by the supplier classes: function 201 and module 23 go with every message ID,
 * and SJdsRmiConnector uses the key/value bind name and general-parameter key at login.
 */
package lanvivan.sn2.datasupplier;

/**
 * Constants of the data supplier.
 */
public interface SJdsSupplierConst {

	public static final int SUPPLIER_FUNC_ID = 201;

	public static final int SUPPLIER_MODULE_ID = 23;

	public static final int SUPPLIER_MSG_COMMU = 107003;

	public static final int SUPPLIER_MSG_REMOTE = 107015;

	public static final int SUPPLIER_MSG_SVP = 107017;

	public static final int SUPPLIER_MSG_WAIT_TIMEOUT = 107027;

	public static final String KV_BIND_NAME = "com.elbelio.lanvivan.rmi.supervisor.rmiserver";

	public static final String KV_GENERAL_PARAMETER = "GeneralParameter";
}
