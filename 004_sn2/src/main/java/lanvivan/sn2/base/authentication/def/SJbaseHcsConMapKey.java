/*
 * Enum of map keys for connection attribute data; each constant carries the string key that getKey
 * returns.
 */
package lanvivan.sn2.base.authentication.def;

/**
 * <p>属性情報用マップキー</p>
 * <p></p>
 *
 */
public enum SJbaseHcsConMapKey { 
    IP("IP"),
    PORT("Port"),
    AUTH_KEY("Auth_Key");
    
    private String key;
    public String getKey() {
        return key;
    }
    
    private SJbaseHcsConMapKey(String key) {
        this.key = key;
    }

}
