package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * The stored password hash of one user account.
 */
public class UserPasswordList implements Serializable {
	public String strUserID;
	public String strHashPassword;
}
