/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.util.Arrays;
import java.util.List;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

/**
 * The key/value server ("com.elbelio.lanvivan.rmi.supervisor.rmiserver"): the operation lock of
 * the storage system and the check of a storage user. One lock at a time; it has an id, and the
 * user and host that took it; taken again under its id, it is released by as many unlocks. Every
 * answer has ErrorInfo: ErrorCode 0, 2000 when the lock is held under another id, 3000 when the
 * lock named is not held, ERR_AUTHENTICATION when the user or password is wrong; MessageId is
 * (0, 0) without an error and empty with one, so callers show their own message for the code.
 */
public class SVPKeyValue implements SanRemote {

	public static final String BIND_NAME = "com.elbelio.lanvivan.rmi.supervisor.rmiserver";

	public static final int ERR_CONFLICT = 2000;

	public static final int ERR_NOT_LOCKED = 3000;

	/** The stand-in's own code; callers only tell 0 from the rest. */
	public static final int ERR_AUTHENTICATION = 1000;

	public static final long NO_LOCK = -1;

	private static final List<String> FUNCTIONS = Arrays.asList("SANlockSystem", "SANunlockSystem",
			"SANunlockSystemForcibly", "SANreadOperationLockStatus", "SANauthenticateStorageUser");

	private final SVPUsers m_Users;

	private long m_lLockId = NO_LOCK;

	private long m_lLastLockId = 0;

	/** How many times the lock is taken under its id; SANunlockSystem releases it at the last. */
	private int m_iLockCount = 0;

	private String m_strLockUser;

	private String m_strLockHost;

	private SVPAreas m_Areas;

	public SVPKeyValue(SVPUsers users) {
		m_Users = users;
	}

	void setAreas(SVPAreas areas) {
		m_Areas = areas;
	}

	public SanData newData(String strName) {
		return new SanData(strName);
	}

	public SanRequest newRequest(SanData generalParameter, String strFunctionId) throws SanRmiException {
		if (!FUNCTIONS.contains(strFunctionId) && m_Areas.find(strFunctionId, SanRequest.class, SanResponse.class) == null) {
			throw new SanRmiException("no function " + strFunctionId);
		}
		return new SanRequest(strFunctionId);
	}

	public synchronized SanResponse invoke(SanData generalParameter, SanRequest request)
			throws SanRmiException, SanDataException {
		SanResponse response = new SanResponse(request.id());
		int iError = 0;
		String strId = request.id();
		if (strId.equals("SANlockSystem")) {
			iError = lock(generalParameter, request, response);
		} else if (strId.equals("SANunlockSystem") || strId.equals("SANunlockSystemForcibly")) {
			long lLockId = request.getLong("ResourcelockId");
			if (m_lLockId == NO_LOCK || (lLockId != m_lLockId && strId.equals("SANunlockSystem"))) {
				iError = ERR_NOT_LOCKED;
			} else if (strId.equals("SANunlockSystem") && --m_iLockCount > 0) {
				// still held by an outer lock under the same id
			} else {
				m_iLockCount = 0;
				m_lLockId = NO_LOCK;
				m_strLockUser = null;
				m_strLockHost = null;
			}
		} else if (strId.equals("SANreadOperationLockStatus")) {
			response.putBoolean("Locked", m_lLockId != NO_LOCK);
			if (m_lLockId != NO_LOCK) {
				response.putLong("ResourcelockId", m_lLockId);
				response.putString("UserName", m_strLockUser);
				response.putString("HostName", m_strLockHost);
			}
		} else if (strId.equals("SANauthenticateStorageUser")) {
			SVPUsers.User user = m_Users.check(request.getString("UserName"), request.getString("Password"));
			if (user == null) {
				iError = ERR_AUTHENTICATION;
			} else {
				SanObject account = response.newObj("AccountInfo");
				account.putBitSet("AuthBitmap", user.roles);
				account.putBitSet("ResourceGroupBitmap", user.resourceGroups);
				account.putBoolean("AllResourceGroup", user.bAllResourceGroups);
			}
		} else {
			Object area = m_Areas.find(strId, SanRequest.class, SanResponse.class);
			if (area == null) {
				throw new SanRmiException("no function " + strId);
			}
			try {
				SVPAreas.call(area, strId, new Class<?>[] { SanRequest.class, SanResponse.class },
						new Object[] { request, response });
			} catch (SanDataException e) {
				throw e;
			} catch (Exception e) {
				throw new SanRmiException(strId + ": " + e);
			}
		}
		try {
			response.getObj("ErrorInfo");
			return response; // an area answered with its own error information
		} catch (SanDataException e) {
			// none yet
		}
		SanObject errorInfo = response.newObj("ErrorInfo");
		errorInfo.putInt("ErrorCode", iError);
		// no error: the pair (function and module, message) with message 0; an error leaves the
		// pair out, and the client chooses its message from the error code
		errorInfo.putIntArray("MessageId", iError == 0 ? new int[] { 0, 0 } : new int[0]);
		return response;
	}

	/** Takes the lock for a user, or takes it again under the id the caller holds. */
	private int lock(SanData generalParameter, SanRequest request, SanResponse response) throws SanDataException {
		long lLockId;
		try {
			lLockId = request.getLong("ResourcelockId");
		} catch (SanDataException e) {
			lLockId = NO_LOCK;
		}
		if (lLockId != NO_LOCK) {
			if (m_lLockId == NO_LOCK) {
				return ERR_NOT_LOCKED;
			}
			if (lLockId != m_lLockId) {
				return ERR_CONFLICT;
			}
			m_iLockCount++;
		} else {
			SVPUsers.User user = m_Users.check(request.getString("UserName"), request.getString("Password"));
			if (user == null) {
				return ERR_AUTHENTICATION;
			}
			if (m_lLockId != NO_LOCK) {
				return ERR_CONFLICT;
			}
			m_lLockId = ++m_lLastLockId;
			m_iLockCount = 1;
			m_strLockUser = user.strName;
			m_strLockHost = generalParameter.getObj("ClientInfo").getString("HostName");
		}
		response.putLong("ResourcelockId", m_lLockId);
		return 0;
	}

	/** Whether the lock is held under lLockId. */
	public synchronized boolean holds(long lLockId) {
		return lLockId != NO_LOCK && lLockId == m_lLockId;
	}

	public synchronized boolean isLocked() {
		return m_lLockId != NO_LOCK;
	}
}
