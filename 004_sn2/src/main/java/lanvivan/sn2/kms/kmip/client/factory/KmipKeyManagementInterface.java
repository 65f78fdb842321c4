/*
 * Sends one KMIP request, chosen by a numeric function code, to the configured key servers over
 * TLS, and hands the decoded response back to the converter that built the request. execute checks
 * the KeyInfo, orders the enabled servers, loads managers when none are given, encodes the request
 * once, then tries each server with its retries until one answers. The answering server sets the
 * secondary flag in the KeyInfo, which orders the next call. The time stamp and the per-item
 * results are also written there.
 */
package lanvivan.sn2.kms.kmip.client.factory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.convert.Converter;
import lanvivan.sn2.kms.kmip.client.convert.ConverterActivate;
import lanvivan.sn2.kms.kmip.client.convert.ConverterAddAttribute;
import lanvivan.sn2.kms.kmip.client.convert.ConverterCreate;
import lanvivan.sn2.kms.kmip.client.convert.ConverterDestroy;
import lanvivan.sn2.kms.kmip.client.convert.ConverterGet;
import lanvivan.sn2.kms.kmip.client.convert.ConverterGetAttributes;
import lanvivan.sn2.kms.kmip.client.convert.ConverterLocate;
import lanvivan.sn2.kms.kmip.client.convert.ConverterRegister;
import lanvivan.sn2.kms.kmip.client.convert.ConverterRevoke;
import lanvivan.sn2.kms.kmip.client.exception.KMSConfigException;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.KmsTimeoutException;
import lanvivan.sn2.kms.kmip.client.exception.NotSupportedFunctionException;
import lanvivan.sn2.kms.kmip.client.exception.ReadPropertyFileException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.util.KmsConfiguration;
import lanvivan.sn2.kms.kmip.client.util.KmsConfigurationFactory;
import lanvivan.sn2.kms.util.SJkmsKeystoreUty;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/**
 * Runs one KMIP operation (function code = KMIP operation code, e.g. "0x00000008" Locate)
 * against the key servers of the KeyInfo's properties: the request is made by the operation's
 * converter and sent over TLS with the client key and server certificate of the server; the
 * primary server is tried first (the secondary first after it answered instead), each with its
 * retries, interval and timeout. The answers go to the KeyInfo as one OutputInfo a batch item.
 */
public class KmipKeyManagementInterface {

	private static final String module = "KmipKeyManagementInterface";

	/**
	 * Each value is the last byte of a KMIP tag. For example, -110 is the byte 0x92, so the time
	 * stamp is read from tag 0x420092.
	 */
	private static final byte TAG_RESPONSE_MESSAGE = 123;
	private static final byte TAG_RESPONSE_HEADER = 122;
	private static final byte TAG_TIME_STAMP = -110;

	public KeyInfo execute(String function, KeyInfo ki)
			throws NotSupportedFunctionException, KeyInfoBlankException, ReadPropertyFileException,
			RequestCommandException, KMSConfigException, KmsTimeoutException, ResponseException {
		final String method = "execute";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, function, " - start");

		// The function is resolved before the KeyInfo is checked, so an unknown code is reported
		// even when ki is null.
		Converter converter = getConverter(function);
		if (ki == null || ki.getInputInfo() == null) {
			throw new KeyInfoBlankException();
		}
		if (ki.getProperties() == null) {
			throw new ReadPropertyFileException();
		}
		KmsConfiguration[] configs;
		try {
			configs = KmsConfigurationFactory.getConfigrations(ki.getProperties());
		} catch (SJcException ex) {
			throw new KMSConfigException("key server properties", ex);
		} catch (RuntimeException ex) {
			throw new KMSConfigException("key server properties", ex);
		}
		// Disabled servers are dropped. In secondary mode the server named SecondaryServer moves
		// to the front; otherwise the configuration order is kept.
		List<KmsConfiguration> servers = new ArrayList<KmsConfiguration>();
		for (KmsConfiguration config : configs) {
			if (config.getEnabled()) {
				if (ki.isSecondaryMode() && "SecondaryServer".equals(config.getServerName())) {
					servers.add(0, config);
				} else {
					servers.add(config);
				}
			}
		}
		if (servers.isEmpty()) {
			throw new KMSConfigException("no key server enabled");
		}
		List<String> names = new ArrayList<String>();
		for (KmsConfiguration config : servers) {
			names.add(config.getServerName());
		}
		// Maps passed in the KeyInfo are used as given. Only a missing map is loaded from the key
		// stores, for the names of the enabled servers.
		HashMap<String, KeyManager[]> keyManager = ki.getKeyManager();
		HashMap<String, TrustManager[]> trustManager = ki.getTrustManager();
		try {
			if (keyManager == null) {
				keyManager = SJkmsKeystoreUty.getKeyManager(names, ki.getKeyStoreUpdateMode(), ki.getPassword());
			}
			if (trustManager == null) {
				trustManager = SJkmsKeystoreUty.getTrustManager(names, ki.getTrustStoreUpdateMode());
			}
		} catch (SJcException ex) {
			throw new KMSConfigException("key stores", ex);
		}

		// The request is encoded once, and the same bytes are resent on every attempt to every
		// server.
		byte[] request = converter.makeSendTTLV(ki).toByteArray();
		TTLV response = null;
		boolean timeout = false;
		for (KmsConfiguration config : servers) {
			// Each server gets retryTimes + 1 attempts. With retryTimes 2 and interval 3 there are
			// three tries, with a 3-second wait before the second and the third.
			for (int i = 0; response == null && i <= config.getRetryTimes(); i++) {
				if (i > 0) {
					sleep(config.getRetryInterval());
				}
				try {
					response = send(config, keyManager.get(config.getServerName()),
							trustManager.get(config.getServerName()), request);
				} catch (SocketTimeoutException ex) {
					timeout = true;
					STD_LOGGER.warn(module, method, config.getServerName(), "timeout", ex);
				} catch (IOException ex) {
					STD_LOGGER.warn(module, method, config.getServerName(), "connection failed", ex);
				} catch (Exception ex) {
					STD_LOGGER.warn(module, method, config.getServerName(), "TLS failed", ex);
				}
			}
			if (response != null) {
				// If the primary answers, the flag becomes false, so the next execute with this
				// KeyInfo starts with the server that answered.
				ki.setSecondaryMode("SecondaryServer".equals(config.getServerName()));
				break;
			}
		}
		// When no server answered, a timeout on any attempt takes precedence over connection
		// errors.
		if (response == null) {
			if (timeout) {
				throw new KmsTimeoutException();
			}
			throw new RequestCommandException("no key server answered");
		}
		// The header and its time stamp are optional. If either is missing, the stored time stamp
		// is left unchanged.
		if (response.getType() != TTLV.TYPE_STRUCTURE || response.getTag() != TAG_RESPONSE_MESSAGE) {
			throw new ResponseException();
		}
		TTLVStructure message = (TTLVStructure) response;
		ArrayList<TTLV> headers = message.getValueList(TAG_RESPONSE_HEADER);
		if (headers != null && headers.get(0) instanceof TTLVStructure) {
			ArrayList<TTLV> stamps = ((TTLVStructure) headers.get(0)).getValueList(TAG_TIME_STAMP);
			if (stamps != null && stamps.get(0) instanceof TTLVDateTime) {
				ki.setKmsTimeStamp(((TTLVDateTime) stamps.get(0)).getValue());
			}
		}
		// A fresh list is set before parsing so that the converter appends only this call's
		// results.
		ki.setOutputInfo(new ArrayList<OutputInfo>());
		converter.parseBatchItemList(message, ki);
		STD_LOGGER.info(module, method, function, " - end");
		return ki;
	}

	/**
	 * Integer.decode accepts hex, octal and decimal text, so 0x00000008, 010 and 8 all give 8 and
	 * a Locate converter.
	 */
	private Converter getConverter(String function) throws NotSupportedFunctionException {
		int operation;
		try {
			operation = Integer.decode(function);
		} catch (RuntimeException ex) {
			throw new NotSupportedFunctionException(function);
		}
		switch (operation) {
		case 0x01:
			return new ConverterCreate();
		case 0x03:
			return new ConverterRegister();
		case 0x08:
			return new ConverterLocate();
		case 0x0A:
			return new ConverterGet();
		case 0x0B:
			return new ConverterGetAttributes();
		case 0x0D:
			return new ConverterAddAttribute();
		case 0x12:
			return new ConverterActivate();
		case 0x13:
			return new ConverterRevoke();
		case 0x14:
			return new ConverterDestroy();
		default:
			throw new NotSupportedFunctionException(function);
		}
	}

	/**
	 * A new TLS context is built for each attempt. The timeout is in seconds: 5 gives 5000 ms for
	 * the connect and for each read. The socket is closed once one whole item has been read, or on
	 * failure.
	 */
	private TTLV send(KmsConfiguration config, KeyManager[] keyManager, TrustManager[] trustManager, byte[] request)
			throws Exception {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManager, trustManager, null);
		SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
		try {
			int timeout = config.getTimeout() * 1000;
			socket.connect(new InetSocketAddress(config.getHost(), config.getPort()), timeout);
			socket.setSoTimeout(timeout);
			OutputStream out = socket.getOutputStream();
			out.write(request);
			out.flush();
			InputStream in = socket.getInputStream();
			return TTLV.read(in);
		} finally {
			socket.close();
		}
	}

	/**
	 * Restores the interrupt flag. Later sleeps then end at once, so the remaining retries run
	 * without waiting.
	 */
	private void sleep(int seconds) {
		try {
			Thread.sleep(seconds * 1000L);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}
}
