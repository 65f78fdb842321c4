/*
 * Stores KMS server settings and certificate files sent from a management side, and reads the
 * stored settings back. setConfiguration is the write path: it checks the type and list, then, if
 * the first entry is enabled, builds Properties with setKmipConfiguration, saves them through
 * SJkmsConfigUtyCom and has setKmipCertificate update keystores through SJkmsKeystoreUty.
 * Otherwise it clears the stored properties. getType and getConfiguration read the same properties
 * file. They log failures and return the sentinel "Nothing" or null instead of throwing.
 * setClientCertFile and setServerCertFile only place an uploaded file under kms\tmp\ with a
 * per-server name.
 */
package lanvivan.sn2.kms.util;

import java.security.Key;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyParameterException;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.exception.SJkmsConfigUtyException;
import lanvivan.sn2.kms.exception.SJkmsKeystoreUtyException;
import lanvivan.sn2.kms.kmip.client.util.KmsConfigurationFactory;

/**
 *
 * <p>ç®¡ç†PCã§è¨­å®šã‚’å—ã‘å–ã‚Šã€ãƒ—ãƒ­ãƒ‘ãƒ†ã‚£ã¾ãŸã¯ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã«è¨­å®šã‚’ä¿å­˜ã™ã‚‹ã‚¯ãƒ©ã‚¹ã€‚</p>
 * */
public class SJkmsConfigUty {
    /**
     * ãƒ­ã‚°ãƒ•ã‚¡ã‚¯ã‚·ãƒ§ãƒ³ã€‚
     */
    private static final String LOG_FUNCTION
            = "Kms";
    /**
     * ãƒ­ã‚°ã‚¿ã‚¤ãƒˆãƒ«ã€‚
     */
    private static final String LOG_TITLE
            = "SJkmsConfigUty";


    /**
     * ãƒ€ãƒŸãƒ¼ã®ã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ã€‚
     */
    private SJkmsConfigUty() {

    }

    /**
     * <p>ã‚¯ãƒ©ã‚¤ã‚¢ãƒ³ãƒˆè¨¼æ˜æ›¸ã®è¨­å®šã‚’è¡Œã†ã€‚</p>
     *
     * <p> ã‚¯ãƒ©ã‚¤ã‚¢ãƒ³ãƒˆè¨¼æ˜æ›¸ã‚’ãƒ•ã‚¡ã‚¤ãƒ«ã«ä¿å­˜ã™ã‚‹ã€‚</p>
     *
     * @param servername
     *            String ã‚µãƒ¼ãƒå
     * @param certfile
     *            String ã‚¯ãƒ©ã‚¤ã‚¢ãƒ³ãƒˆè¨¼æ˜æ›¸ã‚’æ ¼ç´ã—ãŸãƒ•ã‚¡ã‚¤ãƒ«å
     * @throws SJkmsConfigUtyException
     *             ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã¸ã®æ›¸ãè¾¼ã¿ã«ä¸æ­£ãŒã‚ã£ãŸå ´åˆã€‚
     */
    public static void setClientCertFile(final String servername,
            final String certfile) throws SJkmsConfigUtyException {
        // Local constant used as the subtitle in every log call of this method, so log lines can
        // be traced to it.
        final String LOG_SUBTYTLE = "setClientCertFile";
        SJcLoggerInterface STD_LOGGER
            = SJkmsLogUtil.getLogger();
        // The server name and file name are logged joined by a dot, for example "start:
        // PrimaryServer.client.p12".
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "start: " + servername + "." + certfile);
        try {
            // Passes the uploaded file name, the hardcoded Windows-style directory kms\tmp\ and a
            // target name built from the server name. For example, server "PrimaryServer" gives
            // "PrimaryServer.Kms.keystore".
            SJcFileUty.getUploadFile(certfile, "kms\\tmp\\", 
                    servername + ".Kms.keystore");
        } catch (SJcFileUtyParameterException ex) {
            // Parameter problems from the file utility are reported with code 107001. Any other
            // SJcException falls to the next catch and is reported with 105002, the same code
            // setKmipCertificate uses for client keystore failures.
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "error");
            throw new SJkmsConfigUtyException(ex,
                    "107001");
        } catch (SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "unknown error");
            throw new SJkmsConfigUtyException(ex,
                    "105002");
        }
        // Reached only when the copy succeeded, because both catch blocks rethrow.
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "end");
    }

    /**
     * <p>ã‚µãƒ¼ãƒè¨¼æ˜æ›¸ã®è¨­å®šã‚’è¡Œã†ã€‚</p>
     *
     * <p> ã‚µãƒ¼ãƒè¨¼æ˜æ›¸ã‚’ãƒ•ã‚¡ã‚¤ãƒ«ã«ä¿å­˜ã™ã‚‹ã€‚</p>
     *
     * @param servername
     *            String ã‚µãƒ¼ãƒå
     * @param certfile
     *            String ã‚µãƒ¼ãƒè¨¼æ˜æ›¸ã‚’æ ¼ç´ã—ãŸãƒ•ã‚¡ã‚¤ãƒ«å
     * @throws SJkmsConfigUtyException
     *             ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã¸ã®æ›¸ãè¾¼ã¿ã«ä¸æ­£ãŒã‚ã£ãŸå ´åˆã€‚
     */
    public static void setServerCertFile(final String servername,
            final String certfile) throws SJkmsConfigUtyException {
        // Mirrors setClientCertFile, but the file goes into a truststore-named target and
        // non-parameter failures use code 105003.
        final String LOG_SUBTYTLE = "setServerCertFile";
        SJcLoggerInterface STD_LOGGER
            = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "start: " + servername + "." + certfile);
        try {
            // Target name is servername + ".Kms.truststore", so client and server files for one
            // server keep distinct names in the same directory.
            SJcFileUty.getUploadFile(certfile, "kms\\tmp\\", 
                    servername + ".Kms.truststore");
        } catch (SJcFileUtyParameterException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "error");
            throw new SJkmsConfigUtyException(ex,
                    "107001");
        } catch (SJcException ex) {
            // Code 105003 matches the code setKmipCertificate uses for server keystore failures.
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "unknown error");
            throw new SJkmsConfigUtyException(ex,
                    "105003");
        }
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                "end");
    }

    /**
     * <p>ã‚µãƒ¼ãƒã®ç¨®åˆ¥ã‚’å–å¾—ã™ã‚‹ã€‚</p>
     *
     * <p>ãƒ—ãƒ­ãƒ‘ãƒ†ã‚£ãƒ•ã‚¡ã‚¤ãƒ«ã‹ã‚‰ã‚µãƒ¼ãƒã®ç¨®åˆ¥ã‚’èª­ã¿è¾¼ã‚€ã€‚</p>
     *
     * @return ã‚µãƒ¼ãƒç¨®åˆ¥
     * @throws SJkmsConfigUtyException
     *             ãƒ•ã‚¡ã‚¤ãƒ«ã®èª­ã¿è¾¼ã¿ã«å¤±æ•—ã—ãŸå ´åˆ
     *
     */
    public static String getType() throws SJkmsConfigUtyException {

        final String LOG_SUBTYTLE = "getType";

        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "start");

        // "Nothing" is the sentinel for every failure path below, so callers must compare against
        // it rather than expect an exception or null.
        String ret = "Nothing";
        Properties properties = null;
        try {
            // Any exception from loading the file is logged and swallowed, and the sentinel is
            // returned.
            properties = SJkmsConfigUtyCom.loadProperties();
        } catch (SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                    "Read Property File Error Occured", ex);
            return ret;
        } catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                    "Read Property File Error Occured Ex", ex);
            return ret;
        }
        // A null Properties object is treated as "not configured" and logged at info level, not as
        // an error.
        if (properties == null) {
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "end:"
                    + ret);
            return ret;
        }
        try {
            // Reads the same key that setKmipConfiguration writes as "kip" in the enabled case.
            ret = properties.getProperty("kms.server.type");
        } catch (SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                    "Properties load error Occured", ex);
            return ret;
        } catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                    "Properties load error Occured Ex", ex);
            return ret;
        }
        // getProperty returns null for a missing key, and that null is turned back into the
        // sentinel, so this method does not return null.
        if (ret == null) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,
                    "Properties load error");
            return "Nothing";
        }

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "end: " + ret);

        return ret;
    }

    /**
     * <p>ã‚µãƒ¼ãƒã®è¨­å®šã‚’å–å¾—ã™ã‚‹ã€‚</p>
     *
     * <p>ãƒ—ãƒ­ãƒ‘ãƒ†ã‚£ãƒ•ã‚¡ã‚¤ãƒ«ã‹ã‚‰ã‚µãƒ¼ãƒã®ç¨®åˆ¥ã‚’èª­ã¿è¾¼ã¿ã€ã‚µãƒ¼ãƒã®äºŒã¤ã®è¨­å®šã‚’è¡Œã†ã€‚</p>
     *
     * <p>ã‚µãƒ¼ãƒã®ç¨®åˆ¥ãŒä¸æ˜ã®å ´åˆã€nullã‚’è¿”å´ã™ã‚‹ã€‚</p>
     *
     * @param type
     *            String ã‚µãƒ¼ãƒã®ç¨®åˆ¥ã‚’æ ¼ç´ã—ãŸæ–‡å­—åˆ—ã€‚
     * @return List SJkmsConfiguration ã‚µãƒ¼ãƒã®è¨­å®šã®ãƒªã‚¹ãƒˆ
     * @throws SJkmsConfigUtyException
     *             ãƒ•ã‚¡ã‚¤ãƒ«ã®èª­ã¿è¾¼ã¿ã«å¤±æ•—ã—ãŸå ´åˆ
     *
     */
    public static List<SJkmsConfiguration> getConfiguration(
            final String type) throws SJkmsConfigUtyException {

        // Returns null on every failure, including bad input, load errors and conversion errors;
        // it does not throw.
        final String LOG_SUBTITLE = "getConfiguration";

        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
        // Null or empty type returns null before the properties file is touched.
        if (type == null || type.length() == 0) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Parameter Error");
            return null;
        }
        SJkmsConfiguration[] confary = null;
        List<SJkmsConfiguration> conflist = null;
        Properties properties = null;
        String kmsServerType = null;

        try {
            // Loader exceptions of any kind are logged and turned into a null result.
            properties = SJkmsConfigUtyCom.loadProperties();
        } catch (SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Read Property File Error Occured", ex);
            return null;
        } catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Read Property File Error Occured Ex", ex);
            return null;
        }

        if (properties == null) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Read Property File Error");
            return null;
        }

        // The list is created only after the properties exist, so a null result means failure
        // while a list means the load succeeded.
        conflist = new ArrayList<SJkmsConfiguration>();

        try {
            // Only "kmip" lets KmsConfigurationFactory fill confary. For any other type confary
            // stays null, so the length access below ends in the generic catch and the method
            // returns null.
            if ("kmip".equals(type)) {
                confary = KmsConfigurationFactory.getConfigrations(properties);
            }
            // Copies the array into the list in the factory's order. An empty array yields an
            // empty list, not null.
            for (int i = 0; i < confary.length; i++) {
                conflist.add(confary[i]);
            }
        } catch (SJcException ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Convert Properties to Config failed", ex);
            return null;
        } catch (Exception ex) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Convert Properties to Config failed Ex", ex);
            return null;
        }

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
        return conflist;
    }

    /**
     * <p>ã‚µãƒ¼ãƒã®è¨­å®šã‚’è¡Œã†ã€‚</p>
     *
     * <p> äºŒã¤ã®è¨­å®šã‚’è¡Œã†ã€‚</p>
     *
     * @param type
     *            String ã‚µãƒ¼ãƒã®ç¨®åˆ¥ã‚’æ ¼ç´ã—ãŸæ–‡å­—åˆ—ã€‚
     * @param conflist
     *            List SJkmsConfiguration ã‚µãƒ¼ãƒã®è¨­å®šã®ãƒªã‚¹ãƒˆ
     * @throws SJkmsConfigUtyException
     *             ãƒ•ã‚¡ã‚¤ãƒ«ã®æ›¸ãè¾¼ã¿ã€ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã®æ›¸ãè¾¼ã¿æ™‚
     */
    public static void setConfiguration(final String type,
            final List<SJkmsConfiguration> conflist) throws
            SJkmsConfigUtyException {
        // Unlike the getters, this method throws SJkmsConfigUtyException with code 107001 for bad
        // input.
        final String LOG_SUBTITLE = "setConfiguration";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");
        // Both a missing type and an empty list are rejected before any file is written.
        if (type == null || type.length() == 0
                || conflist == null || conflist.size() == 0) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "parameter is null");
            throw new SJkmsConfigUtyException(
                    "107001");
        }

        // Only "kmip" passes, so the later type checks inside the enabled branch always succeed
        // once execution gets there.
        if (!type.equals("kmip")) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Illigal Server Type");
            throw new SJkmsConfigUtyException(
                    "107001");
        }

        // The first entry decides whether the whole server configuration is enabled, so it must be
        // present.
        if (conflist.get(0) == null) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Properties is not set");
            throw new SJkmsConfigUtyException(
                    "107001");
        }
        // When the first entry is disabled, only the properties are cleared; certificates and
        // keystores are left as they are.
        boolean flg = conflist.get(0).getEnabled();
        if (flg == true) {

            /* é€ä¿¡ã•ã‚ŒãŸå€¤ã§Propertiesã‚’ä½œæˆ */
            Properties data = null;

            if (type.equals("kmip")) {
                try {
                    // Builds the Properties from the whole list; its validation exceptions are
                    // logged and rethrown unchanged.
                    data = setKmipConfiguration(conflist);
                } catch (SJkmsConfigUtyException ex) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                            "Create Properties Failed");
                    throw ex;
                }
            }

            // setKmipConfiguration returns a new non-null object whenever the first entry is
            // enabled, which is the case here; the null check still guards the save.
            if (data != null) {
                try {
                    // Properties are saved before any certificate work. A later certificate
                    // failure therefore leaves the new properties on disk.
                    SJkmsConfigUtyCom.saveProperties(data);
                } catch (SJcException ex) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                            "Cannot output property to file");
                    throw new SJkmsConfigUtyException(ex,
                            "107001");
                }
            }

            /* é€ä¿¡ã•ã‚ŒãŸè¨¼æ˜æ›¸ã‚’ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã«æ ¼ç´ */
            if (type.equals("kmip")) {
                try {
                    // Runs per entry and may stop partway; entries handled before a failure keep
                    // their keystore updates.
                    setKmipCertificate(conflist);
                } catch (SJkmsConfigUtyException ex) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                            "Read Certificate Failed");
                    throw ex;
                }
            }

        } else {
            // KMSServerãŒç„¡åŠ¹ã®å ´åˆã¯ã€Filesã‚’å‰Šé™¤
            STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "Delete `Properties");
            // Called outside any try block, so whatever it throws propagates to the caller.
            SJkmsConfigUtyCom.clearProperties();
        }

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
    }

    /**
     * <p> KMIPã‚µãƒ¼ãƒã®è¨­å®šã‚’è¡Œã†ã€‚</p>
     *
     * <p> é€ä¿¡ã•ã‚ŒãŸã‚µãƒ¼ãƒè¨­å®šã‹ã‚‰ãƒ—ãƒ­ãƒ‘ãƒ†ã‚£ã‚’ä½œæˆã™ã‚‹ã€‚ </p>
     *
     * @param conflist
     *            List SJkmsKmipConfiguration KMIPã‚µãƒ¼ãƒé–¢é€£è¨­å®šä¸€è¦§
     * @return Properties ãƒ—ãƒ­ãƒ‘ãƒ†ã‚£
     * @throws SJkmsConfigUtyException
     *             ãƒ•ã‚¡ã‚¤ãƒ«ã®æ›¸ãè¾¼ã¿æ™‚
     */
    public static Properties setKmipConfiguration(
            final List<SJkmsConfiguration> conflist)
            throws SJkmsConfigUtyException {
        // Returns new Properties when the first entry is enabled. Otherwise it returns the stored
        // properties with only the enabled flag changed, or null if none can be read.
        final String LOG_SUBTITLE = "setKmipConfiguration";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

        // Rejects null or empty input with 107001 before conflist.get(0) is read.
        if (conflist == null || conflist.size() == 0) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "parameter is null");
            throw new SJkmsConfigUtyException(
                    "107001");
        }

        Properties ret = null;

        boolean flg = conflist.get(0).getEnabled();
        if (flg == true) {

            String basekey = "", key = "";
            String ServerName = "";

            ret = new Properties();
            // The global enabled flag comes from the first entry only; each server's own flag is
            // written separately below as hostenabled.
            ret.setProperty("kms.server.enabled", String.valueOf(flg));
            ret.setProperty("kms.server.type", "kmip");

            for (SJkmsConfiguration kconf : conflist) {
                // Every entry must be a KMIP configuration; one entry of another kind rejects the
                // whole list with 107001.
                if (!(kconf instanceof SJkmsKmipConfiguration)) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                            "illigal config parameter");
                    throw new SJkmsConfigUtyException(
                            "107001");
                }
                SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) kconf;

                String servername = conf.getServerName();
                // A blank server name would produce a key such as "kms.kmip..host", so it is
                // rejected.
                if (servername == null || servername.length() == 0) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                            "Server Name is null");
                    throw new SJkmsConfigUtyException(
                            "107001");
                }

                // Names are collected with a trailing comma, for example
                // "PrimaryServer,SecondaryServer,", which is trimmed after the loop.
                ServerName = ServerName + servername + ",";

                // Per-server keys share this prefix, for example "kms.kmip.PrimaryServer.port".
                basekey = "kms.kmip." + conf.getServerName() + ".";

                key = basekey + "hostenabled";
                ret.setProperty(key, String.valueOf(conf.getEnabled()));

                String host = conf.getHost();
                // A host is required only for the entry named exactly "PrimaryServer"; other
                // entries without a host get an empty string.
                if (host == null && servername.equals("PrimaryServer")) {
                    STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                            "host is null");
                    throw new SJkmsConfigUtyException(
                            "107001");
                }

                key = basekey + "host";
                if (conf.getHost() != null) {
                    ret.setProperty(key, conf.getHost());
                } else {
                    ret.setProperty(key, "");
                }
                key = basekey + "hosttype";
                // A missing host type defaults to "Identifier".
                if (conf.getHosttype() != null) {
                    ret.setProperty(key, conf.getHosttype());
                } else {
                    ret.setProperty(key, "Identifier");
                }
                key = basekey + "version";
                // Written without a null check. Properties extends Hashtable, so a null version
                // throws NullPointerException here.
                ret.setProperty(key, conf.getVersion());
                key = basekey + "port";
                // Numeric settings are stored as decimal text via String.valueOf, for example port
                // 1234 becomes "1234".
                ret.setProperty(key, String.valueOf(conf.getPort()));
                key = basekey + "authentication";
                ret.setProperty(key, String.valueOf(conf.getAuth()));
                key = basekey + "retry.times";
                ret.setProperty(key,
                        String.valueOf(conf.getRetryTimes()));
                key = basekey + "retry.interval";
                ret.setProperty(key,
                        String.valueOf(conf.getRetryInterval()));
                key = basekey + "timeout";
                ret.setProperty(key, String.valueOf(conf.getTimeout()));
            }
            // The list has at least one entry, so the name list ends in a comma and dropping the
            // last character leaves, for example, "PrimaryServer,SecondaryServer".
            ret.setProperty("kms.server.name",
                    ServerName.substring(0, ServerName.length() - 1));
        } else {
            // Disabled case: the existing file is reloaded so that every stored server key is
            // kept, and only kms.server.enabled is changed to "false".
            ret = SJkmsConfigUtyCom.loadProperties();
            // Missing stored properties are logged, but the method still returns null instead of
            // throwing.
            if (ret == null) {
                STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                        "cannnot read properties");
            } else {
                ret.setProperty("kms.server.enabled", String.valueOf(flg));
            }
        }

        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
        return ret;
    }

    /**
     * <p> KMIPã‚µãƒ¼ãƒã®è¨¼æ˜æ›¸ã‚’ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã«æ›¸ãè¾¼ã‚€ </p>
     *
     * <p> é€ä¿¡ã•ã‚ŒãŸã‚µãƒ¼ãƒè¨­å®šã‹ã‚‰ã‚¯ãƒ©ã‚¤ã‚¢ãƒ³ãƒˆéµã‚’ä½œæˆãŠã‚ˆã³è¨¼æ˜æ›¸ãƒ»ã‚µãƒ¼ãƒè¨¼æ˜æ›¸ã‚’ä½œæˆã™ã‚‹ã€‚ </p>
     *
     * @param conflist
     *            List SJkmsKmipConfiguration KMIPã‚µãƒ¼ãƒé–¢é€£è¨­å®šä¸€è¦§
     * @throws SJkmsConfigUtyException
     *             ã‚­ãƒ¼ã‚¹ãƒˆã‚¢ã®æ›¸ãè¾¼ã¿æ™‚
     */
    public static void setKmipCertificate(
            final List<SJkmsConfiguration> conflist)
            throws SJkmsConfigUtyException {

        // Runs through the entries in list order. A failure throws at once, so later entries are
        // not processed while earlier updates stay in place.
        final String LOG_SUBTITLE = "setKmipCertificate";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

        if (conflist == null || conflist.size() == 0) {
            STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                    "parameter is null");
            throw new SJkmsConfigUtyException(
                    "107001");
        }

        for (SJkmsConfiguration config : conflist) {
            // Casts without a type check, so an entry that is not a KMIP configuration fails with
            // ClassCastException rather than SJkmsConfigUtyException.
            SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) config;
            boolean flg = conf.getEnabled();
            // Disabled entries are skipped with an info log, so no keystore is touched for them.
            if (flg == true) {
                // éµæ›´æ–°
                if (conf.getKeyupdate()) {
                    try {
                        // The key and the certificate chain are both read with the entry's key
                        // password before the keystore update, which needs both values together.
                        Key clientkey = SJkmsKeystoreUty.readClientKey(
                                conf.getServerName(), conf.getKeypassword());
                        Certificate[] clientcert
                            = SJkmsKeystoreUty.readClientCert(
                                conf.getServerName(), conf.getKeypassword());
                        SJkmsKeystoreUty.updateClientKeyStore(
                                conf.getServerName(), clientcert, clientkey);
                    } catch (SJkmsKeystoreUtyException ex) {
                        // Keystore failures use 105002, matching setClientCertFile. Other
                        // SJcException subtypes are treated as parameter errors with 107001.
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                                "Cannnot read/update Client Certificate file");
                        throw new SJkmsConfigUtyException(ex,
                                "105002");
                    } catch (SJcException ex) {
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                                "Parameter Error");
                        throw new SJkmsConfigUtyException(ex,
                                "107001");
                    }
                }

                // è¨¼æ˜æ›´æ–°
                if (conf.getCertupdate()) {
                    // Independent of the key update flag, so one entry may update both the client
                    // and the server keystores, or neither.
                    try {
                        Certificate servercert = SJkmsKeystoreUty
                            .readServerCert(conf.getServerName());
                        SJkmsKeystoreUty.updateServerKeyStore(
                                conf.getServerName(), servercert);
                    } catch (SJkmsKeystoreUtyException ex) {
                        // Server-side keystore failures use 105003, matching setServerCertFile.
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                                "Cannnot read/update Server Certificate file");
                        throw new SJkmsConfigUtyException(ex,
                                "105003");
                    } catch (SJcException ex) {
                        STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                                "Parameter Error");
                        throw new SJkmsConfigUtyException(ex,
                                "107001");
                    }
                }
            } else {
                STD_LOGGER.info(
                    LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
                        "Server Setting is Disable");
            }
        }
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");
    }
}
