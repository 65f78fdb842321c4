/*
 * Builds connection settings for two fixed key servers, PrimaryServer and SecondaryServer, from a
 * Properties object, and lists which of them are enabled. getConfigrations first checks that the
 * kms.server.name value mentions each server. It then fills one KmsConfiguration per server
 * through the set* helpers. Each helper reads one key under "kms.kmip.<name>." and either stores
 * the value, falls back to a default, or marks the object with error code 10. After both are
 * built, any null slot or nonzero error code makes the call throw SJcException. getServerNames
 * reduces a built array to the server names of its enabled entries.
 */
package lanvivan.sn2.kms.kmip.client.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * Static-only helper that turns properties into KmsConfiguration objects; no instance state is
 * kept between calls.
 */
public class KmsConfigurationFactory {

	/** クラス・パッケージ名. */
	private static final String module = "KmsConfigurationFactory";

	/** 基本キー. */
	public static final String KMS_BASE = "kms";

	/** サーバ有効フラグのキー. */
	public static final String SERVER_ENABLED = "server.enabled";
	/** サーバタイプのキー. */
	public static final String SERVER_TYPE = "server.type";
	/** サーバ名のキー. */
	public static final String SERVER_NAME = "server.name";
	/** ホスト有効フラグのキー. */
	public static final String HOSTENABLED = "hostenabled";
	/** ホスト名のキー. */
	public static final String HOST = "host";
	/** ホスト・タイプのキー. */
	public static final String HOSTTYPE = "hosttype";
	/** プロトコルバージョンのキー. */
	public static final String VERSION = "version";
	/** ポート番号のキー. */
	public static final String PORT = "port";
	/** 認証有効フラグのキー. */
	public static final String AUTH = "authentication";
	/** 再接続回数のキー. */
	public static final String RETRY_TIMES = "retry.times";
	/** 再接続時間間隔(秒)のキー. */
	public static final String RETRY_INTERVAL = "retry.interval";
	/** タイムアウト(秒)のキー. */
	public static final String TIMEOUT = "timeout";

	/** ポート番号の範囲. */
	public static final int PORT_MIN = 0;
	/**
	 * setPort accepts 0 through 65535 inclusive; a value outside this range is handled exactly
	 * like an unparsable one.
	 */
	public static final int PORT_MAX = 65535;
	/** 再接続回数の範囲とデフォルト値. */
	public static final int RETRY_TIMES_MIN = 1;
	/**
	 * setRetryTimes accepts 1 through 50.
	 */
	public static final int RETRY_TIMES_MAX = 50;
	/**
	 * Used when the retry count is missing, unparsable or out of range, so a bad value never fails
	 * the configuration.
	 */
	public static final int RETRY_TIMES_DEF = 3;
	/** 再接続時間間隔(秒)の範囲とデフォルト値. */
	public static final int RETRY_INTERVAL_MIN = 1;
	/**
	 * setRetryInterval accepts 1 through 60 seconds.
	 */
	public static final int RETRY_INTERVAL_MAX = 60;
	/**
	 * Used for a missing or invalid retry interval instead of raising an error.
	 */
	public static final int RETRY_INTERVAL_DEF = 1;
	/** タイムアウト(秒)の範囲とデフォルト値. */
	public static final int TIMEOUT_MIN = 1;
	/**
	 * setTimeout accepts 1 through 999 seconds.
	 */
	public static final int TIMEOUT_MAX = 999;
	/**
	 * Used for a missing or invalid timeout, for example "0" or "1000" both become 10.
	 */
	public static final int TIMEOUT_DEF = 10;

	/** KMS名. */
	public static final String[] KMSNAME = { "PrimaryServer", "SecondaryServer" };

	/**
	 * Private constructor so the class is used only through its static methods.
	 */
	private KmsConfigurationFactory() {
	}

	/**
	 * 設定オブジェクトからKMS名の取得.
	 *
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 * @return {@link List<String>} 有効なサーバ名のリスト
	 * @throws SJcException
	 *             例外発生時
	 */
	public static List<String> getServerNames(Properties properties) throws SJcException {
		// The whole array is built and validated first, so any configuration error throws here
		// before a single name is returned.
		KmsConfiguration[] configs = getConfigrations(properties);
		return getServerNames(configs);
	}

	/**
	 * KmsConfigurationオブジェクトからKMS名の取得.
	 *
	 * @param configs
	 *            {@link KmsConfiguration[]} KMS接続情報の配列
	 * @return {@link List<String>} 有効なサーバ名のリスト
	 * @throws SJcException
	 *             例外発生時
	 */
	public static List<String> getServerNames(KmsConfiguration[] configs) throws SJcException {
		// Result order follows the array, which getConfigrations fills in KMSNAME order, so
		// PrimaryServer comes before SecondaryServer.
		List<String> ret = new ArrayList<>();
		for (KmsConfiguration config : configs) {
			// Null slots and entries whose hostenabled flag was not "true" are skipped, so the
			// list can be empty.
			if (config != null && config.getEnabled()) {
				ret.add(config.getServerName());
			}
		}
		return ret;
	}

	/**
	 * KmsConfigurationオブジェクトの作成.
	 *
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 * @return {@link KmsConfiguration[]} KMS接続情報の配列
	 * @throws SJcException
	 *             例外発生時
	 */
	public static KmsConfiguration[] getConfigrations(Properties properties) throws SJcException {
		final String method = "getConfigrations";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		KmsConfiguration[] configs;
		// A null Properties object is not an error; it yields an empty array, and getServerNames
		// then returns an empty list.
		if (properties == null) {
			STD_LOGGER.info(module, method, " - Check the configuration file object", " - object does not exist");
			configs = new KmsConfiguration[0];
		} else {
			// 構成ファイルが取得できた場合はMAX２つのKMSの有効性を確認する
			configs = new KmsConfiguration[KMSNAME.length];
			// One configuration per entry in KMSNAME, stored at the same index.
			for (int i = 0; i < KMSNAME.length; i++) {
				String tmpKmsName = KMSNAME[i];
				// This is a substring test on kms.server.name, not an exact match. For example,
				// "PrimaryServer,SecondaryServer" passes both rounds, while "PrimaryServer" alone
				// throws when i is 1.
				if((properties.getProperty(KMS_BASE + "." + KmsConfigurationFactory.SERVER_NAME)).indexOf(tmpKmsName)==-1){
					throw new SJcException();
				}
				STD_LOGGER.info(module, method, " - Start to construct the configuration object", " - " + tmpKmsName);
				// For the first server this gives "kms.kmip.PrimaryServer.", so the host key
				// becomes "kms.kmip.PrimaryServer.host".
				String basekey = KMS_BASE + ".kmip." + tmpKmsName + ".";
				KmsConfiguration tmpConf = new KmsConfiguration();
				setKmsName(tmpConf, tmpKmsName);
				// Of the setters called here, only setHost and setPort can record error code 10;
				// the others substitute defaults or false.
				setHost(tmpConf, tmpKmsName, basekey, properties);
				setPort(tmpConf, tmpKmsName, basekey, properties);
				setAuthentication(tmpConf, tmpKmsName, basekey, properties);
				setTimeout(tmpConf, tmpKmsName, basekey, properties);
				setRetryTimes(tmpConf, tmpKmsName, basekey, properties);
				setRetryInterval(tmpConf, tmpKmsName, basekey, properties);
				// This runs after the connection fields, so a disabled server is still fully
				// parsed and still validated.
				setHostEnabled(tmpConf, tmpKmsName, basekey, properties);
				tmpConf.setServerType("kmip");
				// Host type and version are copied unchecked and may be null when their keys are
				// absent.
				tmpConf.setHosttype(properties.getProperty(basekey + HOSTTYPE));
				tmpConf.setVersion(properties.getProperty(basekey + VERSION));
				STD_LOGGER.info(module, method, " - Finish constructing the configuration object", " - " + tmpKmsName);
				// The slot is filled only after every setter has run; a throw above leaves the
				// rest of the array unbuilt.
				configs[i] = tmpConf;
			}
		}

		// Runs configs.length times, so the empty array returned for null properties is
		// returned as an empty result.
		for (int i = 0; i < configs.length; i++) {
			// Validation happens only after every server is built, so one bad server rejects both
			// configurations.
			if (configs[i] == null) {
				throw new SJcException();
			} else {
				// Error code 10 from setHost or setPort aborts the call even for a server whose
				// hostenabled is false. For example, a disabled SecondaryServer with no host key
				// still throws.
				if (configs[i].getConfigErrCode() != 0) {
					throw new SJcException();
				}
			}
		}

		STD_LOGGER.info(module, method, " - ", " - end");
		return configs;
	}

	/**
	 * KMS名設定.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 */
	public static void setKmsName(KmsConfiguration conf, String kmsName) {
		final String method = "setKmsName";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// Only the name is stored; it does not read any property.
		conf.setKmsName(kmsName);

		STD_LOGGER.info(module, method, kmsName, " - end");
	}

	/**
	 * ホスト名設定.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setHost(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setHost";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		String tmpHost = properties.getProperty(basekey + HOST);
		// Only a missing key is rejected. An empty host string is stored as it is.
		if (tmpHost == null) {
			STD_LOGGER.info(module, method, " - the value is non", " - " + HOST);
			// The host field is left unset; getConfigrations later throws because of this code.
			conf.setConfigErrCode(10);
		} else {
			conf.setHost(tmpHost);
		}
		STD_LOGGER.info(module, method, tmpHost, " - end");
	}

	/**
	 * ポート設定.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setPort(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setPort";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		int tmpPort = 0;
		try {
			// Integer.parseInt throws NumberFormatException for a null string, so a missing port
			// key lands in the same catch as a malformed one.
			tmpPort = Integer.parseInt(properties.getProperty(basekey + PORT));
			if ((tmpPort < PORT_MIN) || (tmpPort > PORT_MAX)) {
				// An out-of-range port is routed into the catch below so both failures share one
				// error path.
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			// The logged number is 0 when parsing failed, or the rejected value when it was out of
			// range.
			STD_LOGGER.info(module, method, " - the value is invalid", " - " + PORT + "：" + tmpPort);
			conf.setConfigErrCode(10);
		}
		// The port is stored even on error. For example, "70000" is stored as 70000 alongside
		// error code 10, but the error code makes getConfigrations throw before the value can be
		// used.
		conf.setPort(tmpPort);
		STD_LOGGER.info(module, method, tmpPort + "", " - end");
	}

	/**
	 * 認証設定.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setAuthentication(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setAuthentication";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		String tmpAuth = properties.getProperty(basekey + AUTH);
		// A missing or empty value defaults to "false" without setting any error code.
		if (tmpAuth == null || tmpAuth.length() == 0) {
			STD_LOGGER.info(module, method, " - the value is non", " - " + "auth");
			tmpAuth = "false";
			conf.setAuthentication(tmpAuth);
		} else if (tmpAuth.equalsIgnoreCase("true") || tmpAuth.equalsIgnoreCase("false")) {
			conf.setAuthentication(tmpAuth);
		} else {
			// Any other text, such as "yes", is logged and replaced by "false" rather than
			// failing.
			STD_LOGGER.info(module, method, " - the value is invalid : " + tmpAuth, " - " + "auth");
			tmpAuth = "false";
			conf.setAuthentication(tmpAuth);
		}
		STD_LOGGER.info(module, method, tmpAuth, " - end");
	}

	/**
	 * タイムアウト設定.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setTimeout(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setTimeout";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		int tmpTimeout = TIMEOUT_DEF;
		try {
			// A missing key makes parseInt throw NumberFormatException, which falls back to
			// TIMEOUT_DEF.
			tmpTimeout = Integer.parseInt(properties.getProperty(basekey + TIMEOUT));
			if ((tmpTimeout < TIMEOUT_MIN) || (tmpTimeout > TIMEOUT_MAX)) {
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			// The logged number is either the parsed out-of-range value or the default 10 if
			// parsing failed.
			STD_LOGGER.info(module, method, " - the value is invalid: " + tmpTimeout, " - " + TIMEOUT);
			tmpTimeout = TIMEOUT_DEF;
		} catch (NullPointerException e) {
			STD_LOGGER.info(module, method, " - the value is invalid(null)", " - " + TIMEOUT);
			tmpTimeout = TIMEOUT_DEF;
		}
		conf.setTimeout(tmpTimeout);
		STD_LOGGER.info(module, method, tmpTimeout + "", " - end");
	}

	/**
	 * リトライ回数.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setRetryTimes(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setRetryTimes";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		int tmpRetryTimes = RETRY_TIMES_DEF;
		try {
			// A missing or malformed count falls back to RETRY_TIMES_DEF rather than raising an
			// error.
			tmpRetryTimes = Integer.parseInt(properties.getProperty(basekey + RETRY_TIMES));
			// For example, "51" or "0" is rejected and replaced by 3.
			if ((tmpRetryTimes < RETRY_TIMES_MIN) || (tmpRetryTimes > RETRY_TIMES_MAX)) {
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			STD_LOGGER.info(module, method, " - the value is invalid: " + tmpRetryTimes, " - " + "retry times");
			tmpRetryTimes = RETRY_TIMES_DEF;
		} catch (NullPointerException e) {
			STD_LOGGER.info(module, method, " - the value is invalid(null)", " - " + "retry times");
			tmpRetryTimes = RETRY_TIMES_DEF;
		}
		conf.setRetryTimes(tmpRetryTimes);
		STD_LOGGER.info(module, method, tmpRetryTimes + "", " - end");
	}

	/**
	 * リトライ間隔（秒）.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setRetryInterval(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setRetryInterval";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		int tmpRetryInterval = RETRY_INTERVAL_DEF;
		try {
			// Same fallback pattern as the retry count, using RETRY_INTERVAL_DEF.
			tmpRetryInterval = Integer.parseInt(properties.getProperty(basekey + RETRY_INTERVAL));
			// For example, "0" or "61" is rejected and replaced by 1 second.
			if ((tmpRetryInterval < RETRY_INTERVAL_MIN) || (tmpRetryInterval > RETRY_INTERVAL_MAX)) {
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			STD_LOGGER.info(module, method, " - the value is invalid: " + tmpRetryInterval, " - " + "retry interval");
			tmpRetryInterval = RETRY_INTERVAL_DEF;
		} catch (NullPointerException e) {
			STD_LOGGER.info(module, method, " - the value is invalid(null)", " - " + "retry interval");
			tmpRetryInterval = RETRY_INTERVAL_DEF;
		}
		conf.setRetryInterval(tmpRetryInterval);
		STD_LOGGER.info(module, method, tmpRetryInterval + "", " - end");
	}

	/**
	 * サーバ有効設定.
	 *
	 * @param conf
	 *            {@link KmsConfiguration} KMS接続情報
	 * @param kmsName
	 *            {@link String} KMS名
	 * @param basekey
	 *            {@link String} 構成ファイル上の基本キー
	 * @param properties
	 *            {@link Properties} 構成ファイルのオブジェクト
	 */
	public static void setHostEnabled(KmsConfiguration conf, String kmsName, String basekey, Properties properties) {
		final String method = "setHostEnabled";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");

		// プロパティの取得
		String tmpHostEnabled = properties.getProperty(basekey + HOSTENABLED);
		// A missing or empty flag disables the server, so getServerNames leaves it out.
		if (tmpHostEnabled == null || tmpHostEnabled.length() == 0) {
			STD_LOGGER.info(module, method, " - the value is non", " - " + "auth");
			conf.setEnabled(false);
		} else if (tmpHostEnabled.equalsIgnoreCase("true") || tmpHostEnabled.equalsIgnoreCase("false")) {
			// Matching ignores case, so "TRUE" or "True" enables the server.
			if (tmpHostEnabled.equalsIgnoreCase("true")) {
				conf.setEnabled(true);
			} else {
				conf.setEnabled(false);
			}
		} else {
			// Any unrecognised value disables the server instead of raising an error.
			STD_LOGGER.info(module, method, " - the value is invalid : " + tmpHostEnabled, " - " + "auth");
			conf.setEnabled(false);
		}
		STD_LOGGER.info(module, method, tmpHostEnabled, " - end");
	}
}
