package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * The password of one user account; nCryptType tells how strPassword is given.
 */
public class UserPassword implements Serializable {
	public String strUserID;
	public int nCryptType;
	public String strPassword;
}
