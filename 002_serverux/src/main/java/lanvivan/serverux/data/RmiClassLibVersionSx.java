package lanvivan.serverux.data;

/** Versions of the protocol classes, and the copyright line that the login and identity screens show. */
public class RmiClassLibVersionSx {

	public String strRmiClassVersion = "01-00-00";

	/** The version of the getDataInf function list (SanRmiFunctionList_04_03_00). */
	public String strRmiIFVersion = "04-03-00";

	public String strIRev = "00";

	public String strCopyright = "Copyright (C) All rights reserved.";

	public String strCopyrightHP = "Copyright (C) All rights reserved.";
}
