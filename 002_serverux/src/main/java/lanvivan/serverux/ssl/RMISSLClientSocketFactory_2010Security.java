/*
 * Builds TLS client sockets for RMI from a JKS keystore that serves as both key and trust
 * material, and opens them through an RMISSLTunnelSocketFactory. Each constructor hashes the key
 * file's text into strSSLFileHash and loads the keystore once, caching its raw bytes in data so
 * later calls reuse them. hashCode and equals compare factories only by that hash. On each
 * createSocket call, the proxy host is resolved and the tunnel factory is created on first use. A
 * fresh SSLContext is then built, and SSLv3 and SSLv2Hello are filtered out of the enabled
 * protocols.
 */
package lanvivan.serverux.ssl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.URL;
import java.rmi.server.RMIClientSocketFactory;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.serverux.data.SHA256;
import lanvivan.serverux.data.StringControl;

public class RMISSLClientSocketFactory_2010Security implements RMIClientSocketFactory, Serializable {
  // メンバ変数
  private int hash_ = "RMISSLClientSocketFactory".hashCode();
  /**
   * Relative path resolved against the working directory when read as a file. It is also appended
   * to the URL in applet mode and mixed into hashCode once data is loaded.
   */
  private String fileName = "..\\..\\san\\htdocs\\san\\RsdRmiSSLkey_2010Security";
  private char[] pass = "KEYSTORE_PASSWORD".toCharArray(); // keytool -storepass パスワードの値と同一であること。

  /**
   * Static, so the String constructor changes the address for every instance in the JVM.
   */
  public static String ip; // ip for ssl connection

  /**
   * Set to true only by getProxyHost when the os.name.applet system property is "true". It selects
   * URL or file loading in getKeyStoreInstance.
   */
  public boolean isUseApplet = false;
  // トンネル経由でSSLソケットを作成するファクトリを保持する
  public RMISSLTunnelSocketFactory tunneFactory = null;

  /**
   * Keystore bytes cached by the first getKeyStoreInstance call. Once non-null, the key file is
   * never read again and hashCode switches to its second form.
   */
  private byte[] data = null;

  /** SSLファイルに指定のランダムな文字列を含めて、
  RMI通信実行時にクライアント/サーバ間でhashCode()の値を突合して、
  チェックさせるために使用するハッシュ値 */
  private String strSSLFileHash = "";

  /**
   * コンストラクタ。
   * SSL鍵ファイルのハッシュ値を算出し、キーストアを読み込んでおく。
   */
  public RMISSLClientSocketFactory_2010Security() throws IOException {
    System.out.println("RMISSLClientSocketFactory()");
    strSSLFileHash = getSSLFileHashString();
    // The returned KeyStore is discarded. The call fills the data cache and surfaces a bad or
    // missing key file as an IOException at construction.
    getKeyStoreInstance(null);
  }
  
  /**
   * コンストラクタ。
   * SSL鍵ファイルのハッシュ値を算出し、キーストアを読み込んでおく。
   */
  public RMISSLClientSocketFactory_2010Security(String ip) throws IOException {
    System.out.println("RMISSLClientSocketFactory(" + " " + ip + ")");
    strSSLFileHash = getSSLFileHashString();
    RMISSLClientSocketFactory_2010Security.ip = ip;
    getKeyStoreInstance(null);
  }

  public RMISSLClientSocketFactory_2010Security(String host, String port) throws IOException {
	System.out.println("RMISSLClientSocketFactory(" + " " + host + ":" + port + ")");
    strSSLFileHash = getSSLFileHashString();
    ip = ip; // 既にセットされているipをそのまま使う
    // Host matters only on the URL branch, which is used only while data is still null.
    getKeyStoreInstance(host);
  }
  
  /**
   * <p>コンストラクタ。</p>
   * 
   * @throws IOException 例外が発生した場合
   */
  public RMISSLClientSocketFactory_2010Security(boolean isAlreadyOpenedSSLSocket) throws IOException {
    strSSLFileHash = getSSLFileHashString();
    getKeyStoreInstance(null);
  }
  
  /**
   * A constructed instance normally has data set, so it returns the hash of strSSLFileHash plus
   * fileName. Two factories match only if both the key file text and the path agree.
   */
  public int hashCode() {
    if (data == null) {
      return strSSLFileHash.hashCode();
    } else {
      return (strSSLFileHash + fileName).hashCode();
    }
  }

  /*
   * SSLコンテキストからSSLSocketFactoryオブジェクトを取得し返却する
   */
  protected SSLSocketFactory getSSLSocketFactory(String host)
      throws IOException, GeneralSecurityException {
    // Each call parses the cached bytes twice, once for trust and once for keys, and a new
    // SSLContext is made for every socket.
    TrustManager[] trustManagers = getTrustManagers(host);
    KeyManager[] keyManagers = getKeyManagers(host);
    SSLContext sslc = SSLContext.getInstance("TLS");
    // A null SecureRandom makes the context use the platform default.
    sslc.init(keyManagers, trustManagers, null);
    return sslc.getSocketFactory();
  }

  /*
   * TrustManagerが必要なので、
   * TrustManagerを取得する
   */
  protected TrustManager[] getTrustManagers(String host)
      throws IOException, GeneralSecurityException {
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm());
    // The same keystore acts as trust store, so a peer is accepted only if its chain verifies
    // against entries in this file.
    tmf.init(getKeyStoreInstance(host));
    return tmf.getTrustManagers();
  }

  /*
   * KeyManagerが必要なので、
   * KeyManagerを取得する
   */
  protected KeyManager[] getKeyManagers(String host)
      throws IOException, GeneralSecurityException {
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(
        KeyManagerFactory.getDefaultAlgorithm());
    // pass unlocks both the store and its private keys, so they must share one password.
    kmf.init(getKeyStoreInstance(host), pass);
    return kmf.getKeyManagers();
  }

  /**
   * キーストアを取得する。
   * この中で、キーファイルをロードしキーストアを取得する。
   * @return KeyStoreインスタンス
   * @param host アプレットから接続する場合のwebサーバホスト
   */
  private KeyStore getKeyStoreInstance(String host) throws IOException {
    // On the first call the bytes are read from a URL or file into data, and later calls wrap the
    // cached bytes. Checked keystore errors are logged and rethrown as IOException carrying only
    // the message.
    KeyStore keyStore = null;
    try {
      InputStream ins = null;
      if (data == null) {
        InputStream loadFile;
        if(isUseApplet) {
          URL url = new URL("http://" + host + "/san/" + fileName);
          loadFile = url.openStream();
        } else {
          // アプリ版の場合、Fileから直接読む。
          loadFile = new FileInputStream(fileName);
        }
        
        // 読み込みバイトを作成し、予め確定しているのでサイズを設定しておく。
        int size = loadFile.available();
        data = new byte[size];
        // ファイルの読み込み実行し、キーに変換する
        loadFile.read(data, 0, size);
        if (loadFile != null) loadFile.close();
        ins = new ByteArrayInputStream(data);
      }
      else {
          ins = new ByteArrayInputStream(data);
      }

      keyStore = KeyStore.getInstance("jks");// Java Key Store
      keyStore.load(ins, pass);
      if (ins != null) ins.close();
    } catch (IOException e) {
      System.out.println(StringControl.getErrStack(e));
      throw e;
    } catch (KeyStoreException e) {
      System.out.println(StringControl.getErrStack(e));
      throw new IOException(e.getMessage());
    } catch (NoSuchAlgorithmException e) {
      System.out.println(StringControl.getErrStack(e));
      throw new IOException(e.getMessage());
    } catch (CertificateException e) {
      System.out.println(StringControl.getErrStack(e));
      throw new IOException(e.getMessage());
    }
    return keyStore;
  }
  public boolean equals(Object o) {
    // Equality rests solely on hashCode, so any object with the same hash counts as equal.
    return (o.hashCode() == this.hashCode());
  }

  public Socket createSocket(String host, int port) throws IOException {
    Socket socket = null;
    SSLSocket sslSocket = null;
    try {
      // Besides returning the host, this may set isUseApplet and the proxySet, proxyHost and
      // proxyPort system properties.
      String proxyHost = getProxyHost();
      
      if(tunneFactory == null) {
        // Read after getProxyHost so a port parsed from the plugin proxy list is used. The factory
        // is kept for later sockets.
        tunneFactory = new RMISSLTunnelSocketFactory(proxyHost, System.getProperty("proxyPort"));
      }
      // Socket作成
      SSLSocketFactory sslFactory = getSSLSocketFactory(host);
      // The tunnel factory must return an SSLSocket, or the cast fails and is reported as
      // IOException.
      socket = (SSLSocket)tunneFactory.createSocket(null,  host,  port, true, sslFactory);
      
      sslSocket = (SSLSocket)socket;

      // プロトコルの設定
      String[] uncharmingProtocol = new String[] {"SSLv3","SSLv2Hello"};
      String[] supportedProtocol = sslSocket.getSupportedProtocols();
      String[] finallyProtocol = StringControl.weedOutStringArray(supportedProtocol, uncharmingProtocol);
      // When the filter returns null, the socket keeps its default enabled protocols.
      if(finallyProtocol != null) {
          //強制的に　TLSプロトコルを使う設定に♪
          sslSocket.setEnabledProtocols(finallyProtocol);
      }
    } catch(Exception e) {
      // Every failure, including GeneralSecurityException and ClassCastException, becomes an
      // IOException with only the message; the cause is dropped.
      throw new IOException(e.getMessage());
    }

    return socket;
  }

  /**
   * プロクシホストを取得する。
   * <ul>
   * <li>「javaplugin.proxy.config.list」が存在する場合は、その中のhttpsの設定からホストを取得し、
   *  proxySet、proxyHost、proxyPortのシステムプロパティにセットする。httpsの設定が無い場合はnullを返す。</li>
   * <li>存在しない場合は「proxyHost」のシステムプロパティを返す。</li>
   * </ul> 
   * @return プロクシホスト
   */
  private String getProxyHost() {
    String key = "javaplugin.proxy.config.list";
    String proxyHost = null;

    // アプレットから呼び出された場合は os.name.applet が true になる。
    String isAppletString = System.getProperty("os.name.applet");
    if(isAppletString != null && isAppletString.equals("true"))
      isUseApplet = true;
    
    if(System.getProperties().containsKey(key) == true) {
      // KEY-VALUE 形式で取得される。
      // ----------------------------------------
      //   javaplugin.proxy.config.list : http=ホスト:ポート,https=ホスト:ポート,...
      // ----------------------------------------
      String str = System.getProperty(key);
      String[] array = str.split(",");
      for(int i=0; i<array.length; i++) {
        // Matches "https" anywhere in the entry. For "http=p1:8080,https=p2:8443", the first entry
        // is skipped and the second gives host p2 and port 8443.
        if(array[i].indexOf("https") == -1) 
          continue;
        // sslでとおすようにしたのでhttpsだけ取得する。
        String[] strArray = array[i].split("=");
        String[] ip2Array = strArray[1].split(":");
        
        // プロキシ設定をシステムプロパティにセットしておく。
        System.setProperty("proxySet", "true");
        System.setProperty("proxyHost", ip2Array[0]);
        System.setProperty("proxyPort", ip2Array[1]);
        
        proxyHost = ip2Array[0];
        break;
      }
      // Returns null when the list has no https entry, even if a proxyHost property exists.
      return proxyHost;
    } else {
      proxyHost = System.getProperty("proxyHost");
      return proxyHost;
    }
  }
  
  /**
   * <p>SSL鍵のファイルハッシュ値を返す。</p>
   * 
   * @return <ul>
   * <li>SSL鍵ファイルを走査して算出したハッシュ値。</li>
   * <li>SSL鍵ファイルの読み込みに失敗した場合は"RMISSLClientSocketFactory"を返す。</li>
   * </ul>
   */
  private String getSSLFileHashString() {
    FileReader reader = null;
    BufferedReader bufferedReader = null;
    String strRet = "";
    String str = "";

    try {
      // SSL鍵ファイル読込み
      reader = new FileReader(fileName);
      bufferedReader = new BufferedReader(reader);
      // 取得した文字列のチェックサム値算出
      while ((str = bufferedReader.readLine()) != null) {
        // Lines are joined without separators, so line-ending differences do not change the hash.
        strRet += str;
      }
      if (bufferedReader != null) bufferedReader.close();
      if (reader != null) reader.close();
    } catch(IOException e) {
      System.out.println("[SSLClientSocket]getSSLFileHashString IOException\n");
      System.out.println(e);
      // The fallback is a fixed string, so hashCode stays computable when the file is unreadable.
      return "RMISSLClientSocketFactory";
    }
    return (new SHA256()).encode32(strRet, fileName);
  }
}
