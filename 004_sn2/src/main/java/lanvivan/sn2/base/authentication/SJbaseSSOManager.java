/*
 * Keeps a process-wide, in-memory list of single sign-on one-time keys, each stored with its
 * digest plus an optional user access value and display name. SetSSOKey checks the key and digest,
 * refuses a key already in the list or a full list, then adds the entry and schedules a timer
 * task. That task removes the entry after LIMIT_MIN minutes, but only if the same key and digest
 * pair is still there. The lookups, getters and setters scan the list in order and act on the
 * first match. Every method is static synchronized, so caller threads and the timer thread share
 * the class lock over the list.
 */
package lanvivan.sn2.base.authentication;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import lanvivan.sn2.base.authentication.exception.SJbaseOneTimeKeyAlreadyExistedException;
import lanvivan.sn2.base.authentication.exception.SJbaseOneTimeKeyDigestInvalidException;
import lanvivan.sn2.base.authentication.exception.SJbaseOneTimeKeyInvalidException;
import lanvivan.sn2.base.authentication.exception.SJbaseOneTimeKeyOverException;
import lanvivan.sn2.base.authentication.plugin.IDInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * SSO認証
 *
 */
public class SJbaseSSOManager {

	/**
	 * ログの機能名
	 */
	private final static String LOG_FUNCTION = "SSO Authentication";

	/**
	 * ログのタイトル
	 */
	private final static String LOG_TITLE = "SJbaseSSOManager";
	
	
	
	/**********Private Const **********/
	private static LinkedList<IDInfo> IDINFO_LIST = new LinkedList<IDInfo>();		//ID-PWリスト
	
	/**
	 * Default entry cap, passed as the fallback when reading the SN_Base_HPSIM_KEY_LIMIT property.
	 */
	private static final int IDLIST_MAX_DEF = 1000;
	
	/**
	 * Flag values for setOneTimeKeyTable; any other value leaves the list unchanged and makes it
	 * return false.
	 */
	private static final int ADD_TABLE = 0;
		
	private static final int REMOVE_TABLE = 1;
	
	/**
	 * Lifetime of each key in minutes; it is multiplied by 60000, so 5 gives a delay of 300000 ms.
	 */
	private static final int LIMIT_MIN = 5;
	
	/**
	 * The true argument makes this a daemon timer thread, so pending expiries do not keep the JVM
	 * alive; one thread runs all expiry tasks one after another.
	 */
	private static final Timer LIMIT_TIMER = new Timer(true);
	
	
	/**
	 * <code>SetSSOKey</code>SSO認証JAVA用Keyを設定する
	 * @param oneTimeKey ワンタイムキー
	 * @param digest Password
	 * @throws SJcException
	 */
	public static synchronized void SetSSOKey(String oneTimeKey,String digest,String serverName) throws SJcException{
		final String LOG_SUBTITLE = "SetSSOKey";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_FUNCTION, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey + ", digest:***" + ", serverName:" + serverName);
		// A null or empty key is rejected with 107053 before any lookup or insertion.
		if(oneTimeKey == null || oneTimeKey.equals("")){
			STD_LOGGER.error(LOG_FUNCTION,LOG_FUNCTION,LOG_SUBTITLE,"Wrong OneTimeKey");
			throw new SJbaseOneTimeKeyInvalidException("107053");
		}
		
		if(digest == null || digest.equals("")){
			STD_LOGGER.error(LOG_FUNCTION, LOG_FUNCTION, LOG_SUBTITLE, "Wrong HashOneTimeKey");
			throw new SJbaseOneTimeKeyDigestInvalidException("107054");
		
		}
		
		// The duplicate check compares only the key, so registering a known key again is refused
		// with 107055 even when the digest differs.
		IDInfo idinfo = getIDInfoByUserID(oneTimeKey);
		if(idinfo != null){
			STD_LOGGER.error(LOG_FUNCTION, LOG_FUNCTION, LOG_SUBTITLE, "Wrong OneTimeKey(Already registered)");
			throw new SJbaseOneTimeKeyAlreadyExistedException("107055");
		}
		
		int maxCount = SJcEnvUty.getProperty2int("SN_Base_HPSIM_KEY_LIMIT", IDLIST_MAX_DEF);
		
		int lcount = IDINFO_LIST.size();
		
		// The limit is compared with the live entry count: with the default of 1000, a call made
		// while 1000 keys are held fails with 107056.
		if((lcount >= maxCount)){
			STD_LOGGER.error(LOG_FUNCTION, LOG_FUNCTION, LOG_SUBTITLE, "Max Connect Count Over");
			throw new SJbaseOneTimeKeyOverException("107056");
		}
				
		// The checks above and this insertion run under one lock, so no other call can add the
		// same key between the duplicate check and the add.
		setOneTimeKey(oneTimeKey, digest);
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * TimerTaskクラス
	 * 実際のキーリストから消去
	 */
	private static class LimitTimeTask extends TimerTask{
		
		/**
		 * The key and digest are kept so that run can re-check the exact pair that was registered.
		 */
		private String userID;
		private String Password;
		
		public LimitTimeTask(String userID,String Password){
			final String LOG_SUBTITLE = "LimitTimeTask$LimitTimeTask";
			SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
			
			STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - userID:" + userID + ", Password:***");		
			
			this.userID = userID;
			this.Password = Password;
			
			STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		}
		
		@Override
		public void run(){
			final String LOG_SUBTITLE = "LimitTimeTask$run";
			SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
			
			STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");	
			boolean TorF;
			
			// Removal needs both the key and the digest to match. If the key was removed and then
			// registered again with another digest, this task leaves the new entry alone. If the
			// entry disappears between these two calls, the remove step finds nothing and returns
			// false.
			TorF = certificationInfo(userID,Password);
			if(TorF){
				setOneTimeKeyTable(userID,Password,REMOVE_TABLE);
			}
			
			STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");	
		}
		
	}
	
	/**
	 * <code>isKeyAlive</code>ワンタイムキーの存在を確認する
	 * @param oneTimeKey
	 */
	public static synchronized boolean isKeyAlive(String oneTimeKey){
		final String LOG_SUBTITLE = "isKeyAlive";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey);
		// True from registration until the entry expires or is removed by removeOneTimeKey.
		IDInfo info = getIDInfoByUserID(oneTimeKey);
		boolean ret;
		if(info != null){
			ret = true;
		}else{
			ret = false;
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}
	
	/**
	 * <code>setUserAccess</code>ワンタイムキーにユーザアクセスを設定する
	 */
	public static synchronized void setUserAccess(String oneTimeKey,String ua){
		final String LOG_SUBTITLE = "setUserAccess";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey + ", ua:" + ua);
		IDInfo info = getIDInfoByUserID(oneTimeKey);
		
		// An unknown or expired key is ignored silently; nothing is stored.
		if(null != info) {
			info.setUserAccess(ua);
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * <code>getUserAccess</code>ワンタイムキーのユーザアクセスを取得する
	 */
	public static synchronized String getUserAccess(String oneTimeKey){
		final String LOG_SUBTITLE = "getUserAccess";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey);
		String ret = null;
		IDInfo info = getIDInfoByUserID(oneTimeKey);
		
		// Returns null both for an unknown key and for an entry whose access value was never set.
		if(null != info) {
			ret = info.getUserAccess();
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}
	

	/**
	 * <code>setDisplayUserName</code>ワンタイムキーに表示ユーザ名を設定する
	 */
	public static synchronized void setDisplayUserName(String oneTimeKey,String userName){
		final String LOG_SUBTITLE = "setDisplayUserName";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey + ", userName:" + userName);
		IDInfo info = getIDInfoByUserID(oneTimeKey);
		
		if(null != info) {
			info.setDisplayUserName(userName);
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * <code>getDisplayUserName</code>ワンタイムキーの表示ユーザ名を取得する
	 */
	public static synchronized String getDisplayUserName(String oneTimeKey){
		final String LOG_SUBTITLE = "getDisplayUserName";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey);
		String ret = null;
		IDInfo info = getIDInfoByUserID(oneTimeKey);
		
		if(null != info) {
			ret = info.getDisplayUserName();
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}
	

	/**
	 * <code>removeOneTimeKey</code>ワンタイムキーをクリアする
	 */
	public static synchronized void removeOneTimeKey(String oneTimeKey){
		final String LOG_SUBTITLE = "removeOneTimeKey";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey);
		
		// Removes the first entry with this key whatever its digest. The timer task scheduled for
		// it still fires later and finds nothing to remove.
		Iterator<IDInfo> i = IDINFO_LIST.iterator();
		IDInfo obj;
		while(i.hasNext()){
			obj = i.next();
			
			if(obj.getUserID().equals(oneTimeKey)){
				IDINFO_LIST.remove(obj);
				// The list is changed directly rather than through the iterator, so the loop must
				// stop here; calling next() again would throw ConcurrentModificationException.
				break;
			}
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * <code>getIDInfoByUserID</code>UserIDでインフォを取り出す
	 * @param oneTimeKey ワンタイムキー
	 * @return インフォクラス
	 */
	public static synchronized IDInfo getIDInfoByUserID(String oneTimeKey){
		final String LOG_SUBTITLE = "getIDInfoByUserID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey);
		IDInfo info = null;
		
		// Linear scan, so cost grows with the number of live keys, up to the configured cap.
		Iterator<IDInfo> i = IDINFO_LIST.iterator();
		while(i.hasNext()){
			info = i.next();
			
			// Every scanned key is written to the info log, not only the one that matches.
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, info.getUserID());
			
			
			if(info.getUserID().equals(oneTimeKey)){
				break;
			}
			
			// Resetting to null after each miss means a scan without a match returns null, not the
			// last element: searching C in [A, B] returns null.
			info = null;
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + info);
		return info;
	}

	/**
	 * <code>getIDInfoByPassword</code>Passwordでインフォを取り出す
	 * @param oneTimeKey 
	 * @return インフォクラス
	 */
	public static synchronized IDInfo getIDInfoByPassword(String oneTimeKey){
		final String LOG_SUBTITLE = "getIDInfoByPassword";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		// The searched value is masked here, but each scanned entry's key and user access are
		// logged below.
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:***");
		IDInfo info = null;
		
		Iterator<IDInfo> i = IDINFO_LIST.iterator();
		while(i.hasNext()){
			info = i.next();
			
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, info.getUserID());
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, info.getUserAccess());
			
			
			// Matches on the stored digest; if several entries share a digest, the oldest one,
			// nearest the head, is returned.
			if(info.getPassword().equals(oneTimeKey)){
				break;
			}
			
			info = null;
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + info);
		return info;
	}
	

	/**
	 * <code>setOneTimeKey</code>ワンタイムキーを設定する
	 * @param oneTimeKey ワンタイムキー
	 * @param digest ハッシュ化されたキー
	 */
	private static synchronized void setOneTimeKey(String oneTimeKey, String digest) throws SJcException{
		final String LOG_SUBTITLE = "SetSSOKey";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey + ", digest:***");
		
		setOneTimeKeyTable(oneTimeKey, digest,ADD_TABLE);
				
		// LIMIT_MIN minutes
		LIMIT_TIMER.schedule(new LimitTimeTask(oneTimeKey,digest), LIMIT_MIN * 60000);
				
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * <code>setOneTimeKeyTable</code>ワンタイムリストを操作する
	 * 
	 * @param oneTimeKey
	 * @param digest
	 * @param setFlag
	 * @return result
	 */
	private static synchronized boolean setOneTimeKeyTable(String oneTimeKey,String digest,int setFlag){
		final String LOG_SUBTITLE = "setOneTimeKeyTable";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey + ", digest:***" + ", setFlag" + setFlag);
		boolean TorF = false;
		
		if(setFlag == ADD_TABLE){				//ADD
			// New entries go to the tail with an empty third argument, so the scans find older
			// entries first; LinkedList.add always returns true.
			TorF = IDINFO_LIST.add(new IDInfo(oneTimeKey, digest,""));
			
		}else if(setFlag == REMOVE_TABLE){		//REMOVE
			Iterator<IDInfo> i = IDINFO_LIST.iterator();
			IDInfo obj;
			while(i.hasNext()){
				obj = i.next();
				
				// This matches on key and digest and removes the first entry with both.
				if(obj.getUserID().equals(oneTimeKey) && obj.getPassword().equals(digest)){
					TorF = IDINFO_LIST.remove(obj);
					// Stopping right after the direct list removal keeps the iterator from being
					// used on a changed list.
					break;
				}
			}
		}
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + TorF);
		
		return TorF;
	}
	
	/**
	 * <code>certificationInfo</code>SSOインフォと認証する
	 * @param oneTimeKey
	 * @param digest
	 */
	private static synchronized boolean certificationInfo(String oneTimeKey,String digest){
		final String LOG_SUBTITLE = "certificationInfo";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - oneTimeKey:" + oneTimeKey + ", digest:***");
		boolean TorF = false;
		
		
		if(IDINFO_LIST != null){
			Iterator<IDInfo> i = IDINFO_LIST.iterator();
			IDInfo obj;
			while(i.hasNext()){
				obj = i.next();
				
				// Used only by the expiry task, to confirm the exact registered pair is still
				// present before removing it.
				if(obj.getUserID().equals(oneTimeKey) && obj.getPassword().equals(digest)){
					TorF = true;
					break;
				}
			}
		}
				
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + TorF);
		return TorF;
	}

}
