/*
 * Caches one ProfileInfo per profile id, creating it on first request, so repeated lookups of an
 * id return the same object until initialize empties the cache.
 */
package lanvivan.client.exdevice.data;

import java.util.HashMap;

/****************************************************************
 * プロファイル情報をプロファイルID毎に管理するクラスです。<br />
 ***/
public class ProfileManager implements Singleton {

    private static final String LOG_NAME = "ProfileManager";

    private HashMap mProfiles = new HashMap();

    ProfileManager() {
    }

    public static ProfileManager getInstance() {
        return (ProfileManager) SingletonManager.getInstance(ProfileManager.class);
    }

    public void destroy() {
    }

    void initialize() {
        Utility.putLog(LOG_NAME, "initialize");
        mProfiles.clear();
    }

    /**
     * 指定IDのプロファイル情報を返します。無ければ生成します。
     * @param id プロファイルID
     * @return プロファイル情報
     */
    public ProfileInfo getProfileInfo(final int id) {
        // Any id is accepted; an unknown one gets a new entry, so this never returns null.
        Integer key = new Integer(id);
        ProfileInfo info = (ProfileInfo) mProfiles.get(key);
        if (info == null) {
            info = new ProfileInfo(id);
            mProfiles.put(key, info);
        }
        return info;
    }
}
