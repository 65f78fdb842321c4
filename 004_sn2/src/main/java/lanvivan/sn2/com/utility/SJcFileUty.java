/*
 * Provides static file operations over a data folder tree. It loads and saves text, properties,
 * serialized objects, raw bytes and XML, packs and unpacks tar.gz archives, and deletes, copies,
 * moves and lists files. It also encrypts and hashes files and hands uploaded and downloadable
 * files over. A typical operation checks its names, builds an absolute path from SN_DataPath, a
 * data type folder and the names, and resolves that path through the shared PROCESSOR into an
 * SJcFileInterface. It then does the I/O inside a monitor from SJcFileUtyLockManager.acquire that
 * is handed back with release. The copy and move methods take two monitors in inPathOrder order.
 * Failures are logged and rethrown as SJcFileUtyParameterException or SJcFileUtyException carrying
 * a numeric code.
 */
package lanvivan.sn2.com.utility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.fileuty.SJcFileUtyDirInfo;
import lanvivan.sn2.com.utility.fileuty.SJcFileUtyLockManager;
import lanvivan.sn2.com.utility.fileuty.SJcFileUtyProcessorImpl;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyException;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyParameterException;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileInterface;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileUtyProcessor;

/**
 * Static-only holder: the private constructor blocks instances, and the only mutable state is the
 * class-wide PROCESSOR and DOWNLOAD_TABLE, so every caller in the process shares one file backend
 * and one set of download keys. Implementing SJcConst lets the code use sjc_PathSeparator without
 * qualification.
 */
public class SJcFileUty implements SJcConst {

	// def プロセッサ
	private static SJcFileUtyProcessor PROCESSOR;
	static {
		// The default processor is built over an empty SJcFileUtyDirInfo list; what that list
		// governs is inside SJcFileUtyProcessorImpl. setProcessor can replace the whole processor
		// later.
		List<SJcFileUtyDirInfo> dirList = new ArrayList<SJcFileUtyDirInfo>();
		PROCESSOR = new SJcFileUtyProcessorImpl(dirList);
	}

	private SJcFileUty() {
	}

	public static void setProcessor(SJcFileUtyProcessor processor) {
		// Swaps the backend for every later PROCESSOR.getSJcFile call in the process, including
		// calls from methods already past their argument checks. A null argument is stored as is.
		PROCESSOR = processor;
	}

	// def 全長指定
	public static final int BYTESIZEALL = -1;

	// def エンコード
	private static final String ENCODE_UTF8 = "UTF-8";

	// def バッファ
	private static final int BUFFERSIZE = 1024;

	// def サブリングファイル
	private static final String CHECK_STR = "..";

	// def ログメッセージ
	private static final String LOG_FUNCTION = "FileIOUtility";
	/**
	 * LOG_FUNCTION and LOG_TITLE tag every log line from the class, and each method adds its own
	 * LOG_SUBTITLE. Of the nearby constants, BYTESIZEALL (-1) asks loadBinary for everything from
	 * the offset to the end. CHECK_STR is the '..' substring that the name checks reject anywhere
	 * in a name. BUFFERSIZE sets the 1024-byte chunk used by the stream copies.
	 */
	private static final String LOG_TITLE = "SJcFileUty";

	// def ランダムファイル名区切り
	private static final String RANDOM_FILE_UNDERBAR = "_";

	// def アーカイブ名区切り
	private static final String TAR_SEPARATOR = "/";

	// def ダウンロード
	private static HashMap<String, String> DOWNLOAD_TABLE = new HashMap<String, String>();

	// -------------------------------------------------------------------------
	/**
	 * ロード/テキスト
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @return String 結果STRING
	 * @exception SJcException
	 */
	public static String loadText(String directoryName, String fileName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "loadText";
		// Reads the whole file as UTF-8 text. The file length is taken from getLength and narrowed
		// to int, and then exactly that many bytes are read from offset 0 through loadBinary.
		// loadBinary checks the same names again and takes a lock for the same path inside this
		// one, and the bytes are then decoded. Null or empty names and '..' give 107018, and read
		// failures give 107017.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107018");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107018");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			// The check is a plain substring test. It rejects '../x', and it also rejects any name
			// with two dots in a row, such as 'v1..2.txt'.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107018");
		}

		// テキスト変数
		String data = "";
		// getFileALLPath joins SN_DataPath, 'data', directoryName and fileName, inserting
		// sjc_PathSeparator only where a part does not already end with it. For 'cfg' and 'a.txt'
		// this gives base, separator, data, separator, cfg, separator, a.txt.
		String path = getFileALLPath("data", directoryName, fileName);
		// acquire returns the monitor object for this path. The synchronized block is what keeps
		// other threads out, and the release in the finally block pairs with this acquire on every
		// exit.
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			// 読み取る
			try {
				// ファイルを開く
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// バイト読み取る
				byte[] fileData = loadBinary(directoryName, fileName, 0, (int) inf.getLength());
				// テキストに変換
				data = new String(fileData, ENCODE_UTF8);

			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				// Everything else lands here, including an SJcException raised by loadBinary. It
				// is logged without its stack trace and rewrapped as 107017, so a parameter error
				// reported by loadBinary reaches the caller under the I/O code.
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.");
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				// The release is in finally so the lock is handed back whether decoding succeeded
				// or one of the handlers threw.
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return data;
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/テキスト
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param data
	 *            String 書き込みテキスト
	 * @exception SJcException
	 */
	public static void saveText(String directoryName, String fileName, String data) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveText";
		// Writes the whole string as UTF-8 through a BufferedWriter on the file's output stream,
		// after creating missing parent folders. Whether an existing longer file is truncated
		// depends on the SJcFileInterface stream. A null directory, name or data and an empty name
		// or '..' give 107019, an unsupported charset gives 107016, and I/O errors give 107017.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null) || (data == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107019");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107019");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ..");
			throw new SJcFileUtyParameterException("107019");
		}

		// 書き込み

		OutputStreamWriter outputStreamWriter = null;
		BufferedWriter bufferedWriter = null;
		String path = getFileALLPath("data", directoryName, fileName);
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			try {
				// ファイル準備
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// 上階ディレクトリを作成する
				makeParentDirectory(inf);

				// 書き込む
				outputStreamWriter = new OutputStreamWriter(inf.getOutputStream(), ENCODE_UTF8);
				// The BufferedWriter holds text in memory until it is flushed. Closing it in the
				// finally block is what pushes the text out through the encoder to the file, so a
				// failure during that close is reported as 107017 and not ignored.
				bufferedWriter = new BufferedWriter(outputStreamWriter);
				bufferedWriter.write(data);

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107016");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. " + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				// リソース解放
				if (null != bufferedWriter) {
					try {
						bufferedWriter.close();
					} catch (IOException e) {
						// A failed close releases the lock here, because the throw leaves the
						// finally block before the release at its end is reached.
						SJcFileUtyLockManager.release(obj);
						throw new SJcFileUtyException(e, "107017");
					}
				}

				// Closing the OutputStreamWriter after the BufferedWriter has already closed it
				// has no further effect. This branch matters when the chain stopped after the
				// first wrapper was built.
				if (null != outputStreamWriter) {
					try {
						outputStreamWriter.close();
					} catch (IOException e) {
						SJcFileUtyLockManager.release(obj);
						throw new SJcFileUtyException(e, "107017");
					}
				}
				// Normal exit path: both writers are closed, so the lock is released once here.
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * ロード/プロパット
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @return Properties 結果プロパット
	 * @exception SJcException
	 */
	public static Properties loadProperties(String directoryName, String fileName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "loadProperties";
		// Loads the file into a java.util.Properties with Properties.load(InputStream). That call
		// reads ISO 8859-1 text with unicode escapes, not the UTF-8 used by loadText, so files
		// written by saveProperties are read back consistently. Missing or unreadable files give
		// 107017, and bad names give 107018.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107018");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107018");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107018");
		}

		String path = getFileALLPath("data", directoryName, fileName);
		Properties prop = new Properties();

		Object obj = SJcFileUtyLockManager.acquire(path);

		// 入力ストリーム閉じ用
		InputStream stream = null;
		synchronized (obj) {
			// 読み取る
			try {
				// ファイル準備
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// The stream is held in a variable declared outside the try so that the finally
				// block can close it on every path.
				stream = inf.getInputStream();
				prop.load(stream);

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107015");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. " + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				// リソース解放
				if (null != stream) {
					try {
						stream.close();
					} catch (IOException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", e);
						// If the close fails, the lock is released before throwing, because the
						// throw skips the release at the end of the finally block.
						SJcFileUtyLockManager.release(obj);
						throw new SJcFileUtyException(e, "107017");
					}
				}
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		// An empty file yields an empty Properties object, not null.
		return prop;
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/プロパット
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param prop
	 *            Properties 書き込みプロパット
	 * @exception SJcException
	 */
	public static void saveProperties(String directoryName, String fileName, Properties prop) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveProperties";
		// Writes prop with Properties.store. store escapes characters outside Latin-1 and, because
		// the comment argument is null, writes only the timestamp comment line before the entries.
		// Parent folders are created first. A null or empty name, a null prop and '..' give
		// 107019, and write failures give 107017.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// パラメータ検査
		if ((directoryName == null) || (fileName == null) || (prop == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
			throw new SJcFileUtyParameterException("107019");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107019");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}

		// 書き込み
		String path = getFileALLPath("data", directoryName, fileName);
		Object obj = SJcFileUtyLockManager.acquire(path);
		OutputStream stream = null;
		synchronized (obj) {
			try {
				// ファイル準備
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// 上階ディレクトリを作成する
				makeParentDirectory(inf);
				stream = inf.getOutputStream();
				// store flushes but leaves the stream open, so the close in the finally block is
				// still needed to finish the file and free the handle.
				prop.store(stream, null);

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107016");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. " + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				// リソース解放
				if (null != stream) {
					try {
						stream.close();
					} catch (IOException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", e);
						// The lock is released before rethrowing a close failure, for the same
						// reason as in the other save methods.
						SJcFileUtyLockManager.release(obj);
						throw new SJcFileUtyException(e, "107017");
					}
				}
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * ロード/クラス
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @return Serializable 結果クラス
	 * @exception SJcException
	 */
	public static Serializable loadSerialize(String directoryName, String fileName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "loadSerialize";
		// Reads one Java-serialized object from the start of the file and returns it cast to
		// Serializable. A class that cannot be found, or an object that is not Serializable, is
		// not an IOException. It falls into the generic handler and is reported as 107017, the
		// same as an I/O failure.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ",fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
			throw new SJcFileUtyParameterException("107018");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107018");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107018");
		}

		// クラス変数
		Serializable obj = null;

		String path = getFileALLPath("data", directoryName, fileName);
		Object object = SJcFileUtyLockManager.acquire(path);

		// 入力ストリーム閉じ用
		InputStream stream = null;
		ObjectInputStream objStream = null;
		synchronized (object) {
			// 読み取る
			try {
				// ファイル準備
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				stream = inf.getInputStream();
				// ObjectInputStream reads the stream header in its constructor, so an empty file
				// or a file that is not serialized data fails here with an IOException before
				// readObject runs.
				objStream = new ObjectInputStream(stream);
				obj = (Serializable) objStream.readObject();

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107015");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound.:" + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				// リソース解放
				if (null != objStream) {
					try {
						objStream.close();
					} catch (IOException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", e);
						SJcFileUtyLockManager.release(object);

						throw new SJcFileUtyException(e, "107017");
					}
				}
				// Closing the ObjectInputStream also closes the stream under it. This second close
				// matters only when the ObjectInputStream constructor threw before it could wrap
				// the stream.
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", e);
						SJcFileUtyLockManager.release(object);
						throw new SJcFileUtyException(e, "107017");
					}
				}
				// Reached only when both closes succeeded; each close failure above releases the
				// lock itself before throwing.
				SJcFileUtyLockManager.release(object);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return obj;
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/クラス
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param obj
	 *            Serializable 書き込みクラス
	 * @exception SJcException
	 */
	public static void saveSerialize(String directoryName, String fileName, Serializable obj) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveSerialize";
		// Serializes obj into the file with an ObjectOutputStream after creating parent folders. A
		// NotSerializableException from any nested field is an IOException and is reported as
		// 107017. A null obj is refused up front with 107019, so a stored file never holds a
		// top-level null written by this method.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// パラメータ検査
		if ((directoryName == null) || (fileName == null) || (obj == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
			throw new SJcFileUtyParameterException("107019");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107019");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}

		// 書き込み
		String path = getFileALLPath("data", directoryName, fileName);

		Object object = SJcFileUtyLockManager.acquire(path);

		// 出力ストリーム閉じ用
		OutputStream stream = null;
		ObjectOutputStream objStream = null;
		synchronized (object) {
			try {
				// ファイル準備
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// 上階ディレクトリを作成する
				makeParentDirectory(inf);
				stream = inf.getOutputStream();
				// Closing objStream in the finally block flushes its buffered object data, so the
				// file is complete only after that close succeeds. A close failure is rethrown as
				// 107017.
				objStream = new ObjectOutputStream(stream);
				objStream.writeObject(obj);

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107016");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. " + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				// リソース解放
				if (null != objStream) {
					try {
						objStream.close();
					} catch (IOException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", e);
						SJcFileUtyLockManager.release(object);
						throw new SJcFileUtyException(e, "107017");
					}
				}
				// The underlying stream is closed here as well for the case where the
				// ObjectOutputStream constructor threw before wrapping it.
				if (null != stream) {
					try {
						stream.close();
					} catch (IOException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", e);
						SJcFileUtyLockManager.release(object);
						throw new SJcFileUtyException(e, "107017");
					}
				}
				SJcFileUtyLockManager.release(object);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * ロード/binary
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param offset
	 *            int　読み取る初めバイト
	 * @param length
	 *            int　読み取るバイト
	 * @return byte[] 結果バイト配列
	 * @exception SJcException
	 */
	public static byte[] loadBinary(String directoryName, String fileName, int offset, int length) throws SJcException {

		// start log
		String LOG_SUBTITLE = "loadBinary";
		// Returns length bytes starting at offset, read with inf.readBytes under the path lock. A
		// length of BYTESIZEALL (-1) means everything up to the end of the file. A length below -1
		// or a negative offset gives 107018 before any file access.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName + ", offset:" + offset + ", length:" + length);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null) || (offset < 0) || (length < -1)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid.");
			throw new SJcFileUtyParameterException("107018");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107018");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107018");
		}

		// 結果変数
		byte[] result = null;

		String path = getFileALLPath("data", directoryName, fileName);
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			// 読み取る
			try {
				// ファイルを開く
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// With a length of -1, the count becomes the file length minus the offset. For
				// example, a 100-byte file read from offset 30 yields a count of 70. The long
				// length is narrowed to int first, and an offset past the end leaves a negative
				// count that is passed to readBytes.
				if (length == -1) {
					length = (int) inf.getLength();
					length -= offset;
				}
				result = inf.readBytes(offset, length);

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107015");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound.:" + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return result;
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/binary
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param data
	 *            byte[] 書き込みデータ
	 * @param offset
	 *            int　書き込む初めbyte
	 * @exception SJcException
	 */
	public static void saveBinary(String directoryName, String fileName, byte[] data, int offset) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveBinary";
		// Writes data into the file starting at byte offset through inf.writeBytes, after creating
		// parent folders. What happens to existing bytes beyond the written range is decided by
		// the SJcFileInterface implementation. Here the '..' test runs before the empty-name test,
		// which changes only the log line, since both give 107019.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName + ", offset:" + offset);

		// パラメータ検査
		if ((directoryName == null) || (fileName == null) || (data == null) || (offset < 0)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid.");
			throw new SJcFileUtyParameterException("107019");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107019");
		}

		// 書き込み
		String path = getFileALLPath("data", directoryName, fileName);
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			try {
				// ファイル準備
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// 上階ディレクトリを作成する
				makeParentDirectory(inf);
				// The offset is passed straight through; loadBinary and this method accept any
				// offset of zero or more.
				inf.writeBytes(data, offset);

			} catch (UnsupportedEncodingException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncoding.", ex);
				throw new SJcFileUtyException(ex, "107016");
			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. " + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/binary(expand)
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param data
	 *            byte[] 書き込みデータ
	 * @exception SJcException
	 */
	public static void saveNewBinary(String directoryName, String fileName, byte[] data) throws SJcException {

		// Replaces a file outright. Any existing file or folder at the same data path is deleted,
		// and then data is written from offset 0 with saveBinary, so the new bytes are not laid
		// over old content. The delete and the write take the path lock separately, so the path is
		// unlocked for a moment between them. No argument checks run here; deleteFile and
		// saveBinary apply their own.
		String LOG_SUBTITLE = "saveNewBinary";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// exists() prefixes the data root itself, so this relative form, directoryName plus
		// separator plus fileName, follows the same layout that getFileALLPath builds. exists()
		// reads SN_DataPath through SJcEnvUty, while getFileALLPath reads the system property.
		String filePath = setEndPathSeparator(directoryName) + fileName;
		if (exists(filePath)) {
			// deleteFile removes folders recursively, so a folder with this name is removed with
			// its contents before the file is written.
			deleteFile(directoryName, fileName);
		}

		// Offset 0 combined with the prior delete means the file ends up holding exactly the bytes
		// of data.
		saveBinary(directoryName, fileName, data, 0);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/クラスファイル
	 *
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param map
	 *            HashMap 書き込むファイル
	 * @exception SJcException
	 */
	public static void saveClasses2Files(String directoryName, HashMap<String, Serializable> map) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveClasses2Files";
		// Saves each map entry as its own file named by its key, using saveSerialize. Entries are
		// written in HashMap iteration order, which is unspecified. The first failure stops the
		// loop with 107017, and files written before it stay in place. A null key, an empty key or
		// '..' in a key, and a null value are refused inside saveSerialize and therefore also end
		// up as 107017.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName);

		// パラメータ検査
		if ((directoryName == null) || (map == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
			throw new SJcFileUtyParameterException("107019");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}

		// 書き込み
		Set<String> set = map.keySet();
		for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
			String fileName = iterator.next();
			try {

				Serializable obj = map.get(fileName);
				// Each call takes and releases its own path lock, so no lock spans the whole
				// batch.
				saveSerialize(directoryName, fileName, obj);

			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107017");
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

	// -------------------------------------------------------------------------
	/**
	 * ロード/クラスファイル
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileNames
	 *            String[] 読み取るファイル配列
	 * @return HashMap 結果HashMap
	 * @exception SJcException
	 */
	public static HashMap<String, Object> loadFiles2Classes(String directoryName, String[] fileNames) throws SJcException {

		// start log
		String LOG_SUBTITLE = "loadFiles2Classes";
		// Loads each named file with loadSerialize into a map keyed by name. A failure for one
		// name, whether a missing file, bad data or a bad name, is swallowed and stored as a null
		// value so the remaining names still load. Only a null directory, a null array or '..' in
		// directoryName aborts the call, with 107018. Duplicate names collapse to one key, and a
		// null element is stored under the null key.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:"
				+ directoryName);

		// バラメータ検査
		if ((directoryName == null) || (fileNames == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
			throw new SJcFileUtyParameterException("107018");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107018");
		}

		// クラスデータ
		HashMap<String, Object> datas = new HashMap<String, Object>();

		// 読み取る
		for (int i = 0; i < fileNames.length; i++) {
			try {

				Object obj = loadSerialize(directoryName, fileNames[i]);
				datas.put(fileNames[i], obj);

			} catch (Exception ex) {
				// Callers cannot tell from the map why a name holds null; the exception is dropped
				// without logging.
				datas.put(fileNames[i], null);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return datas;
	}

	// -------------------------------------------------------------------------
	/**
	 * ロード/XML
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param classObject
	 *            Class
	 * @return Object 結果オブジェクト
	 * @exception SJcException
	 */
	public static Object loadXMLData(String directoryName, String fileName, Class<?> classObject) throws SJcException {

		// start log
		String LOG_SUBTITLE = "loadXMLData";
		// Unmarshals the file into an instance of classObject with JAXB, reading it as UTF-8
		// through a StAX reader. A missing file and I/O errors give 107017, and JAXB and XML
		// stream errors give 107052. Only these checked exceptions are caught, so a runtime
		// exception from JAXB leaves the method unwrapped; the finally block still closes the
		// reader and releases the lock.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null) || (classObject == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107018");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107018");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length() is Zero.");
			throw new SJcFileUtyParameterException("107018");
		}

		// 結果クラス
		Object objXML = null;

		// XMLファイルを開く
		String path = getFileALLPath("data", directoryName, fileName);
		InputStreamReader inputStream = null;
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			try {
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// Existence is checked first so that a missing file is reported as
				// FileNotFoundException carrying the full path in its message.
				if (!inf.exists()) {
					throw new FileNotFoundException(path);
				}
				// The reader fixes the charset to UTF-8, and a StAX reader built on a Reader
				// receives characters already decoded. An encoding named in the XML prolog
				// therefore has no effect.
				inputStream = new InputStreamReader(inf.getInputStream(), ENCODE_UTF8);
				JAXBContext context = JAXBContext.newInstance(classObject);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				// DTDと外部エンティティを無効にして読み込む
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// Disabling DTD support and external entities stops the parser from processing a
				// DOCTYPE or resolving external entities named in the file. The unmarshaller reads
				// from this configured reader and does not open the stream on its own.
				xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(inputStream);
				objXML = unmarshaller.unmarshal(xmlReader);
				// The reader is closed and set to null on success, so the finally block closes it
				// only when an exception cut the try short. A close failure there is ignored
				// because another exception is already on its way out.
				inputStream.close();
				inputStream = null;

			} catch (FileNotFoundException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. " + ex.getMessage());
				throw new SJcFileUtyException(ex, "107017");
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (JAXBException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "JAXBException.", ex);
				throw new SJcFileUtyException(ex, "107052");
			} catch (XMLStreamException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "XMLStreamException.", ex);
				throw new SJcFileUtyException(ex, "107052");
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ex) {
					}
				}

				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return objXML;
	}

	// -------------------------------------------------------------------------
	/**
	 * セーブ/XML
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param classObject
	 *            Object 書き込みオブジェクト
	 * @exception SJcException
	 */
	public static void saveXMLData(String directoryName, String fileName, Object classObject) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveXMLData";
		// Marshals classObject to the file as indented UTF-8 XML, using a JAXBContext built from
		// the object's runtime class. That class must therefore be JAXB-bindable, for example
		// annotated as a root element. Parent folders are created first. I/O errors give 107017,
		// and JAXB errors give 107052.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null) || (classObject == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107019");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length() is Zero.");
			throw new SJcFileUtyParameterException("107019");
		}

		// XMLファイルに書き込む
		String path = getFileALLPath("data", directoryName, fileName);
		OutputStreamWriter outputStream = null;
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			try {
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				// 上階ディレクトリを作成する
				makeParentDirectory(inf);
				outputStream = new OutputStreamWriter(inf.getOutputStream(), ENCODE_UTF8);
				JAXBContext context = JAXBContext.newInstance(classObject.getClass());
				Marshaller marshaller = context.createMarshaller();
				// JAXB_ENCODING sets the encoding named in the written XML declaration. The
				// OutputStreamWriter also encodes as UTF-8, so the declaration and the actual
				// bytes agree.
				marshaller.setProperty(Marshaller.JAXB_ENCODING, ENCODE_UTF8);
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				marshaller.marshal(classObject, outputStream);
				// On success the writer is closed and set to null, so the finally block closes it
				// again only after a failure, ignoring any error from that close.
				outputStream.close();
				outputStream = null;

			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} catch (JAXBException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "JAXBException.", ex);
				throw new SJcFileUtyException(ex, "107052");
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException ex) {
					}
				}

				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * 圧縮/ファイル
	 * 
	 * @param directoryName
	 *            String 圧縮ファイルのディレクトリ名
	 * @param fileNames
	 *            String[]　圧縮ファイル名集合
	 * @param directoryNameComp
	 *            String　圧縮ファイルの出力ディレクトリ名
	 * @param fileNameComp
	 *            String　圧縮ファイル名
	 * @exception SJcException
	 */
	public static void compressFiles(String directoryName, String[] fileNames, String directoryNameComp, String fileNameComp)
			throws SJcException {

		// START LOG
		String LOG_SUBTITLE = "compressFiles";
		// Packs the named files or folders from directoryName into one gzip-compressed tar archive
		// at directoryNameComp/fileNameComp. Every input is checked against the output before
		// anything is written: equal paths or a containPath relation give 107022, and a missing
		// input gives 107017. Only the archive's path is locked; the inputs are read without their
		// own locks.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", directoryNameComp:" + directoryNameComp + ", fileNameComp:" + fileNameComp);

		// CHECK PARAMETER
		int i = 0;
		// logFlg records that the missing-input case has already been logged with its path, so the
		// IOException handler does not log it a second time.
		boolean logFlg = false;
		if ((directoryName == null) || (fileNames == null) || (directoryNameComp == null) || (fileNameComp == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107019");
		}
		if (directoryName.contains(CHECK_STR) || directoryNameComp.contains(CHECK_STR) || fileNameComp.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}
		// An empty name list is refused rather than producing an archive with no entries.
		if (fileNames.length == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNames.length is Zero.");
			throw new SJcFileUtyParameterException("107019");
		}
		for (i = 0; i < fileNames.length; i++) {
			if (fileNames[i] == null) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
				throw new SJcFileUtyParameterException("107019");
			}
			if (fileNames[i].length() == 0) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNames[" + i + "].length() is Zero.");
				throw new SJcFileUtyParameterException("107019");
			}
			if (fileNames[i].contains(CHECK_STR)) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
				throw new SJcFileUtyParameterException("107019");
			}
		}
		if (fileNameComp.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNameComp.length is Zero.");
			throw new SJcFileUtyParameterException("107019");
		}

		// COMPRESS
		String outputPath = getFileALLPath("data", directoryNameComp, fileNameComp);
		OutputStream outputStream = null;
		TarArchiveOutputStream tarGzipStream = null;
		Object obj = SJcFileUtyLockManager.acquire(outputPath);
		synchronized (obj) {
			try {

				SJcFileInterface infOutput = PROCESSOR.getSJcFile(outputPath);
				// 上階ディレクトリを作成する
				makeParentDirectory(infOutput);
				String[] InputPath = new String[fileNames.length];
				SJcFileInterface[] infInput = new SJcFileInterface[fileNames.length];
				for (i = 0; i < fileNames.length; i++) {
					InputPath[i] = getFileALLPath("data", directoryName, fileNames[i]);
					infInput[i] = PROCESSOR.getSJcFile(InputPath[i]);
					// 出力定義ファイルが入力定義ファイルのと同じの場合
					if (infOutput.equals(infInput[i])) {
						// The equals and containPath comparisons come from SJcFileInterface. They
						// keep the archive from being one of the inputs it is built from, or being
						// related to one by path.
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Output path same Input path. Input path:"
								+ InputPath[i] + ", Output path:" + outputPath);
						throw new SJcFileUtyParameterException("107022");
					}
					// 出力定義フォルダが入力定義ファイルの上階フォルダ場合
					if (infOutput.containPath(infInput[i])) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Output path contains Input path. Input path:"
								+ InputPath[i] + ", Output path:" + outputPath);
						throw new SJcFileUtyParameterException("107022");
					}
					// 読み取るファイルが存在ない場合
					if (!infInput[i].exists()) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFoundException. Input path:"
								+ InputPath[i]);
						logFlg = true;
						throw new FileNotFoundException();
					}
				}

				// The output stream is opened only after all inputs have passed their checks, so a
				// rejected request never opens the archive file for writing.
				outputStream = infOutput.getOutputStream();
				// Tar entries are written into a gzip stream layered over the file stream, so the
				// content is .tar.gz whatever name fileNameComp has.
				tarGzipStream = new TarArchiveOutputStream(new GzipCompressorOutputStream(outputStream));

				for (i = 0; i < fileNames.length; i++) {
					// Each input starts from an empty base path, which compressTarGzip turns into
					// the archive root.
					compressTarGzip(tarGzipStream, infInput[i], "");
				}
				// Closing the tar stream writes the archive's end records and closes the gzip
				// stream under it, which writes the gzip trailer. Both streams are set to null so
				// the finally block does not close them again.
				tarGzipStream.close();
				tarGzipStream = null;
				outputStream.close();
				outputStream = null;
			} catch (SJcFileUtyParameterException ex) {
				// Parameter errors raised inside the lock are rethrown unchanged so callers still
				// see 107022 and not an I/O code.
				throw ex;
			} catch (IOException ex) {
				// The missing-input case was already logged with its path; other I/O failures are
				// logged here. Both become 107017.
				if (!logFlg) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				}
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				if (tarGzipStream != null) {
					try {
						tarGzipStream.close();
					} catch (IOException ex) {
					}
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException ex) {
					}
				}
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * 圧縮/ファイル 内部メソッド
	 * 
	 * @param tarGzipStream
	 *            TarArchiveOutputStream
	 * @param infInput
	 *            SJcFileInterface
	 * @param basePath
	 *            String
	 * @exception IOException
	 */
	private static void compressTarGzip(TarArchiveOutputStream tarGzipStream, SJcFileInterface infInput, String basePath)
			throws java.io.IOException {
		// Recursively writes infInput into the tar stream under basePath, which is forced to end
		// in '/'. The top-level call with an empty base therefore names a file 'a.txt' as
		// '/a.txt'. A folder 'd' holding 'f' recurses with base '/d', which becomes '/d/', giving
		// '/d/f'.
		if (!basePath.endsWith(TAR_SEPARATOR)) {
			basePath += TAR_SEPARATOR;
		}

		// ディレクトが存在の場合
		if (infInput.isDirectory()) {
			SJcFileInterface[] filesInf = infInput.listFiles();
			// Only an empty folder gets an entry of its own, with a name ending in '/'. A
			// non-empty folder is represented only through the paths of the files under it.
			if (filesInf.length == 0) {
				// ディレクトリにファイルが存在しない場合の処理
				String dirPath = basePath + infInput.getFilename() + TAR_SEPARATOR;
				TarArchiveEntry tarEnt = new TarArchiveEntry(dirPath);
				tarGzipStream.putArchiveEntry(tarEnt);
				tarGzipStream.closeArchiveEntry();
			}
			for (int i = 0; i < filesInf.length; i++) {
				// The child's base is the parent base plus this folder's name, without a trailing
				// '/'; the recursive call adds that '/'.
				String subBasePath = basePath + infInput.getFilename();
				compressTarGzip(tarGzipStream, filesInf[i], subBasePath);
			}
		}

		// ファイルが存在の場合
		if (infInput.isFile()) {

			String fileName = basePath + infInput.getFilename();
			TarArchiveEntry tarEnt = new TarArchiveEntry(fileName);
			// Size and modification time belong in the entry header, which putArchiveEntry writes,
			// so both are set before that call.
			tarEnt.setSize(infInput.getLength());
			tarEnt.setModTime(infInput.lastModified());
			tarGzipStream.putArchiveEntry(tarEnt);
			InputStream inputStream = infInput.getInputStream();
			try {
				int n = 0;
				byte[] buff = new byte[BUFFERSIZE];
				// read returns -1 at end of file, which ends the loop; each chunk of at most 1024
				// bytes is written into the current entry.
				while ((n = inputStream.read(buff)) > 0) {
					tarGzipStream.write(buff, 0, n);
				}
				tarGzipStream.closeArchiveEntry();
				// On success the input is closed and set to null; after a failure the finally
				// block closes it, and the rethrow keeps the original IOException type.
				inputStream.close();
				inputStream = null;
			} catch (IOException ex) {
				throw ex;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 解凍/ファイル
	 * 
	 * @param directoryName
	 *            String 圧縮ファイルのディレクトリ名
	 * @param fileName
	 *            String 圧縮ファイル名
	 * @param directoryNameExtract
	 *            String　解凍後の出力ディレクトリ名
	 * @exception SJcException
	 */
	public static void extractFile(String directoryName, String fileName, String directoryNameExtract) throws SJcException {

		// START LOG
		String LOG_SUBTITLE = "extractFile";
		// Unpacks a .tar.gz archive at directoryName/fileName into directoryNameExtract under the
		// data root. The archive's path is locked for the whole extraction, and extractTarGzip
		// locks each output path in turn. Any IOException, including a rejected entry name, gives
		// 107017, and entries extracted before the failure stay on disk.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName + ", directoryNameExtract:" + directoryNameExtract);

		// CHECK PARAMETER
		if ((directoryName == null) || (fileName == null) || (directoryNameExtract == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107019");
		}
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR) || directoryNameExtract.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107019");
		}
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length is Zero.");
			throw new SJcFileUtyParameterException("107019");
		}

		// READ FILE
		String inputPath = getFileALLPath("data", directoryName, fileName);
		InputStream inputStream = null;
		TarArchiveInputStream tarGzipStream = null;
		Object obj = SJcFileUtyLockManager.acquire(inputPath);
		synchronized (obj) {
			try {
				SJcFileInterface infInput = PROCESSOR.getSJcFile(inputPath);
				inputStream = infInput.getInputStream();
				// The gzip stream decompresses the file bytes, and the tar stream splits the
				// result into entries.
				tarGzipStream = new TarArchiveInputStream(new GzipCompressorInputStream(inputStream));
				extractTarGzip(tarGzipStream, directoryNameExtract);
				// The streams are closed and set to null on success; after a failure the finally
				// block closes them and ignores close errors.
				tarGzipStream.close();
				tarGzipStream = null;
				inputStream.close();
				inputStream = null;
			} catch (IOException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ex);
				throw new SJcFileUtyException(ex, "107017");
			} finally {
				if (tarGzipStream != null) {
					try {
						tarGzipStream.close();
					} catch (IOException ex) {
					}
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ex) {
					}
				}
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * 解凍/ファイル 内部メソッド
	 * 
	 * @param tarGzipStream
	 *            TarArchiveInputStream
	 * @param directoryName
	 *            String
	 * @exception IOException
	 */
	private static void extractTarGzip(TarArchiveInputStream tarGzipStream, String directoryName) throws java.io.IOException {

		// Walks the entries in archive order. getNextTarEntry skips any unread data of the
		// previous entry, and read on the tar stream returns only the bytes of the current entry.
		for (TarArchiveEntry tarEnt = tarGzipStream.getNextTarEntry(); (tarEnt != null); tarEnt = tarGzipStream
				.getNextTarEntry()) {

			String path = tarEnt.getName();
			// 解凍先の外を指すエントリは拒否する
			if (path.contains(CHECK_STR)) {
				// An entry name containing '..' stops the whole extraction with an IOException.
				// Entries written before it remain, and later entries are not touched.
				throw new IOException("Entry contains ../. entry:" + path);
			}
			// Tar names use '/'. They are converted to sjc_PathSeparator before being joined onto
			// the extraction folder's data path.
			path = path.replace(TAR_SEPARATOR, sjc_PathSeparator);
			String outputPath = getFileALLPath("data", directoryName, path);
			BufferedOutputStream outputStream = null;
			Object obj = SJcFileUtyLockManager.acquire(outputPath);
			synchronized (obj) {
				try {
					SJcFileInterface infOutput = PROCESSOR.getSJcFile(outputPath);
					// Directory entries only create the folder; no stream is opened and no time is
					// restored for them.
					if (tarEnt.isDirectory()) {
						// 解凍するエントリがディレクトの場合
						infOutput.mkdirs();
					} else {
						// 解凍するエントリがファイルの場合
						// 解凍するエントリは下階フォルダにある場合の処理
						String parentPath = new File(path).getParent();
						// For 'd/e/f.txt', the parent 'd/e' is created under the extraction
						// folder. For a plain 'f.txt', getParent returns null, and the output
						// file's own parent, which is the extraction folder, is created if
						// missing.
						if (parentPath != null) {
							String outputSubDir = getFileALLPath("data", directoryName, parentPath);
							SJcFileInterface infOutputSubDir = PROCESSOR.getSJcFile(outputSubDir);
							if (!infOutputSubDir.exists()) {
								infOutputSubDir.mkdirs();
							}
						} else {
							// 解凍するエントリは直接に上階フォルダの下にある場合の処理
							SJcFileInterface infParent = infOutput.getParent();
							if (!infParent.exists()) {
								infParent.mkdirs();
							}
						}
						int n = 0;
						byte[] buff = new byte[BUFFERSIZE];
						outputStream = new BufferedOutputStream(infOutput.getOutputStream());
						// Copies the current entry in 1024-byte chunks until read reports its end.
						while ((n = tarGzipStream.read(buff)) > 0) {
							outputStream.write(buff, 0, n);
						}
						outputStream.close();
						outputStream = null;
						// The modification time from the entry is applied after the output stream
						// is closed, so the final flush cannot change it afterwards.
						infOutput.setLastModified(tarEnt.getModTime().getTime());
					}
				} catch (IOException ex) {
					throw ex;
				} finally {
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}
					SJcFileUtyLockManager.release(obj);
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 削除/ファイル
	 * 
	 * @param directoryName
	 *            String 削除ファイルのディレクトリ
	 * @param fileName
	 *            String 削除ファイル
	 * @exception SJcException
	 */
	public static void deleteFile(String directoryName, String fileName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "deleteFile";
		// Removes a file, or a whole folder tree through fileDeleteAll, at the data path. A
		// missing target gives 107020. The recursive delete only logs items it could not remove,
		// so the call can return normally with part of a tree left behind.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName
				+ ", fileName:" + fileName);

		// バラメータ検査
		if ((directoryName == null) || (fileName == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107021");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR) || fileName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107021");
		}

		// ファイル名チェック
		if (fileName.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length());
			throw new SJcFileUtyParameterException("107021");
		}

		// 削除
		String path = getFileALLPath("data", directoryName, fileName);
		Object obj = SJcFileUtyLockManager.acquire(path);
		synchronized (obj) {
			try {
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				if (!inf.exists()) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. path:" + path);
					throw new FileNotFoundException();
				}
				// The existence check and the recursive delete run under the same path lock, so no
				// other locked operation on this path runs in between.
				fileDeleteAll(inf);
			} catch (IOException ex) {
				// The only IOException possible here is the FileNotFoundException above, which was
				// already logged, so it is wrapped as 107020 without a second log line.
				throw new SJcFileUtyException(ex, "107020");
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				throw new SJcFileUtyException(ex, "107020");
			} finally {
				SJcFileUtyLockManager.release(obj);
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * 削除/ファイル 削除そのフォルダ
	 * 
	 * @param fileInf
	 *            SJcFileInterface 削除ファイル
	 */
	private static void fileDeleteAll(SJcFileInterface fileInf) {

		// Depth-first removal: children are deleted before their folder, so each folder is already
		// emptied when its own delete runs. Delete failures are logged, not thrown, and the walk
		// carries on with the next item. A missing path is a no-op.
		boolean deleted;
		String LOG_SUBTITLE = "fileDeleteAll";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		if (!fileInf.exists()) {
			return;
		}

		if (fileInf.isFile()) {
			deleted = fileInf.delete();
			if (!deleted) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "File delete error. " + fileInf.getPath());
			}
		}

		if (fileInf.isDirectory()) {
			SJcFileInterface files[] = fileInf.listFiles();
			// Recursion goes as deep as the folder tree, so very deep trees mean deep call stacks.
			for (int i = 0; i < files.length; i++) {
				fileDeleteAll(files[i]);
			}
			deleted = fileInf.delete();
			if (!deleted) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Directory delete error. " + fileInf.getPath());
			}
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 削除/ファイル達
	 * 
	 * @param directoryName
	 *            String 削除ファイルのディレクトリ
	 * @param fileNames
	 *            String[] 削除ファイル配列
	 * @exception SJcException
	 */
	public static void deleteFiles(String directoryName, String[] fileNames) throws SJcException {

		// start log
		String LOG_SUBTITLE = "deleteFiles";
		// Deletes each name in order through deleteFile after checking that it exists. The first
		// missing or failing name stops the loop, earlier deletions stay done, and the error is
		// reported as 107020 wrapping the inner exception. '..' and empty names are rejected by
		// deleteFile's own checks, and the existence check runs without a lock.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName);

		// パラメータ検査
		if ((directoryName == null) || (fileNames == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107021");
		}

		// 削除
		try {

			for (int i = 0; i < fileNames.length; i++) {
				String path = getFileALLPath("data", directoryName, fileNames[i]);
				SJcFileInterface inf = PROCESSOR.getSJcFile(path);
				if (!inf.exists()) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. path:" + path);
					throw new java.io.FileNotFoundException();
				}
				// deleteFile checks existence again under its lock, so a file removed between the
				// two checks still gives an error.
				deleteFile(directoryName, fileNames[i]);
			}

		} catch (Exception ex) {
			throw new SJcFileUtyException(ex, "107020");
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

	// -------------------------------------------------------------------------
	/**
	 * copy/ファイル
	 * 
	 * @param directoryNameFrom
	 *            String　ソースファイルのディレクトリ引数
	 * @param fileNameFrom
	 *            String　ソースファイル名
	 * @param directoryNameTo
	 *            String　目標ファイルのディレクトリ引数
	 * @param fileNameTo
	 *            String　ファイル目標名
	 * @exception SJcException
	 */
	public static void copyFile(String directoryNameFrom, String fileNameFrom, String directoryNameTo, String fileNameTo)
			throws SJcException {

		// start log
		String LOG_SUBTITLE = "copyFile";
		// Copies a file, or a whole folder tree through copyAll, between two data paths while
		// holding both path locks. Equal paths or a containPath relation give 107022, passed on
		// unchanged. A missing source and copy failures give 107023, and bad names give 107024.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameFrom:" + directoryNameFrom
				+ ", fileNameFrom:" + fileNameFrom + ", directoryNameTo:" + directoryNameTo + ",fileNameTo:" + fileNameTo);

		// パラメータ検査
		if ((directoryNameFrom == null) || (fileNameFrom == null) || (directoryNameTo == null) || (fileNameTo == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107024");
		}

		// サブリングファイルチェック
		if (directoryNameFrom.contains(CHECK_STR) || fileNameFrom.contains(CHECK_STR) || directoryNameTo.contains(CHECK_STR)
				|| fileNameTo.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107024");
		}

		// ファイル名チェック
		if (fileNameFrom.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileNameFrom.length());
			throw new SJcFileUtyParameterException("107024");
		}

		// コピー
		String pathFrom = getFileALLPath("data", directoryNameFrom, fileNameFrom);
		String pathTo = getFileALLPath("data", directoryNameTo, fileNameTo);
		Object objFrom = SJcFileUtyLockManager.acquire(pathFrom);
		// The two locks are taken in path order, so copies in opposite directions take them in the
		// same order. copyFileEx, moveFile and the upload and download copies do the same.
		Object objTo = SJcFileUtyLockManager.acquire(pathTo);
		Object[] locks = SJcFileUtyLockManager.inPathOrder(objFrom, objTo);
		synchronized (locks[0]) {
			synchronized (locks[1]) {
				try {
					SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
					SJcFileInterface infTo = PROCESSOR.getSJcFile(pathTo);

					// 入力ファイルが出力ファイルと同じ場合
					if (infFrom.equals(infTo)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SamePathException.");
						throw new SJcFileUtyParameterException("107022");
					}
					// The containPath check applies to files as well as folders here; the external
					// copy applies it only when the source is a folder.
					if (infTo.containPath(infFrom)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "pathFrom:" + pathFrom + ", pathTo:"
								+ pathTo);
						throw new SJcFileUtyParameterException("107022");
					}
					// 読み取るファイルが存在ない場合
					if (!infFrom.exists()) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
						throw new FileNotFoundException();
					}
					copyAll(infFrom, infTo);

				} catch (SJcFileUtyParameterException ex) {
					// Parameter errors are rethrown as they are so the caller sees 107022 and not
					// the copy code.
					throw ex;
				} catch (FileNotFoundException ex) {
					// The missing source was logged above, so it is wrapped as 107023 without
					// another log line.
					throw new SJcFileUtyException(ex, "107023");
				} catch (Exception ex) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
					throw new SJcFileUtyException(ex, "107023");
				} finally {
					// Both locks are released on every exit, target first, which is the reverse of
					// the acquire order.
					SJcFileUtyLockManager.release(objTo);
					SJcFileUtyLockManager.release(objFrom);
				}
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * コピー/すべて ファイル or フォルダ
	 * 
	 * @param infFrom
	 *            SJcFileInterface 
	 * @param infTo
	 *            SJcFileInterface 
	 * @exception SJcException
	 */

	private static void copyAll(SJcFileInterface infFrom, SJcFileInterface infTo) throws SJcException {

		// Recursive copy. A folder is recreated at infTo if missing, and each child is copied to
		// infTo's path plus the child's name. A file is streamed byte for byte after its target
		// parent folder is created. A source that is neither a folder nor a file copies nothing.
		// The method takes no locks; callers hold the locks for the top-level paths only.
		if (infFrom.isDirectory()) {
			if (!infTo.exists()) {
				infTo.mkdirs();
			}
			SJcFileInterface[] dirList = infFrom.listFiles();
			for (int i = 0; i < dirList.length; i++) {
				// The child target path is built from infTo's path string, with a separator added
				// when one is missing, so nested targets mirror the source tree's names.
				String destPath = setEndPathSeparator(infTo.getPath()) + dirList[i].getFilename();
				SJcFileInterface srcInf = dirList[i];
				SJcFileInterface destInf = PROCESSOR.getSJcFile(destPath);
				copyAll(srcInf, destInf);
			}
		} else if (infFrom.isFile()) {
			// Creating the parent here lets a single-file copy target a folder that does not exist
			// yet.
			if (!infTo.getParent().exists()) {
				infTo.getParent().mkdirs();
			}
			byte[] buff = new byte[BUFFERSIZE];
			BufferedInputStream inputStream = null;
			BufferedOutputStream outputStream = null;
			try {
				inputStream = new BufferedInputStream(infFrom.getInputStream());
				outputStream = new BufferedOutputStream(infTo.getOutputStream());
				int length;
				// The loop runs until read returns -1; a zero-length read would simply loop again.
				while ((length = inputStream.read(buff)) >= 0) {
					outputStream.write(buff, 0, length);
				}

			} catch (FileNotFoundException ex) {
				throw new SJcFileUtyException(ex, "107023");
			} catch (IOException ex) {
				throw new SJcFileUtyException(ex, "107023");
			} catch (Exception ex) {
				throw new SJcFileUtyException(ex, "107023");
			} finally {
				// リソース解放
				if (null != outputStream) {
					try {
						outputStream.close();
					} catch (IOException e) {
						// When closing the output fails, the input is closed quietly before
						// rethrowing so that neither handle stays open.
						if (null != inputStream) {
							try {
								inputStream.close();
							} catch (IOException e2) {
							}
						}
						throw new SJcFileUtyException(e, "107023");
					}
				}
				if (null != inputStream) {
					try {
						inputStream.close();
					} catch (IOException e) {
						throw new SJcFileUtyException(e, "107023");
					}
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * copy/ファイル達
	 * 
	 * @param directoryNameFrom
	 *            String　ソースファイルのディレクトリ引数
	 * @param fileNameFrom
	 *            String[]　ソースファイル名配列
	 * @param directoryNameTo
	 *            String　目標ファイルのディレクトリ引数
	 * @param fileNameTo
	 *            String[]　ファイル目標名配列
	 * @exception SJcException
	 */
	public static void copyFiles(String directoryNameFrom, String[] fileNameFrom, String directoryNameTo, String[] fileNameTo)
			throws SJcException {

		// start log
		String LOG_SUBTITLE = "copyFiles";
		// Copies fileNameFrom[i] to fileNameTo[i] one pair at a time through copyFile. Arrays of
		// different length give 107024. Each pair's source is checked for existence first, outside
		// the locks. The first failure of any kind ends the loop with 107023, and pairs copied
		// before it stay copied.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, 
				"Start." + " - directoryNameFrom:" + directoryNameFrom + ", fileNameFrom:" + fileNameFrom
						+ ", directoryNameTo:" + directoryNameTo + ", fileNameTo:" + fileNameTo);
		
		// パラメータチェック
		if ((directoryNameFrom == null) || (fileNameFrom == null) || (directoryNameTo == null) || (fileNameTo == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null.");
			throw new SJcFileUtyParameterException("107024");
		}

		if (fileNameFrom.length != fileNameTo.length) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not Same Length Size.");
			throw new SJcFileUtyParameterException("107024");
		}

		// コピー
		for (int i = 0; i < fileNameFrom.length;) {
			try {

				String pathFrom = getFileALLPath("data", directoryNameFrom, fileNameFrom[i]);
				SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
				// 読み取るファイルが存在ない場合
				if (!infFrom.exists()) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
					throw new FileNotFoundException();
				}
				copyFile(directoryNameFrom, fileNameFrom[i], directoryNameTo, fileNameTo[i]);
				// i advances only after a pair succeeds; a failure leaves through the throw, so no
				// pair is retried or skipped.
				i++;
			} catch (Exception e) {
				throw new SJcFileUtyException(e, "107023");
			}
		}

		// ターミナルログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * move/ファイル
	 * 
	 * @param directoryNameFrom
	 *            String　ソースファイルのディレクトリ引数
	 * @param fileNameFrom
	 *            String　ソースファイル名
	 * @param directoryNameTo
	 *            String　目標ファイルのディレクトリ引数
	 * @param fileNameTo
	 *            String　ファイル目標名
	 * @exception SJcException
	 */
	public static void moveFile(String directoryNameFrom, String fileNameFrom, String directoryNameTo, String fileNameTo)
			throws SJcException {

		// start log
		String LOG_SUBTITLE = "moveFile";
		// Moves by copying with copyFile and then deleting the source with deleteFile, holding
		// both path locks around the pair. copyFile and deleteFile take locks for the same paths
		// again inside. If the copy succeeds and the delete fails, both copies exist and the call
		// reports 107025.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameFrom:" + directoryNameFrom
				+ ", fileNameFrom:" + fileNameFrom + ", directoryNameTo:" + directoryNameTo + ", fileNameTo:" + fileNameTo);

		// パラメータ検査
		if ((directoryNameFrom == null) || (fileNameFrom == null) || (directoryNameTo == null) || (fileNameTo == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null");
			throw new SJcFileUtyParameterException("107026");
		}

		// サブリングファイルチェック
		if (directoryNameFrom.contains(CHECK_STR) || fileNameFrom.contains(CHECK_STR) || directoryNameTo.contains(CHECK_STR)
				|| fileNameTo.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107026");
		}

		// ファイル名チェック
		if (fileNameFrom.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileNameFrom.length());
			throw new SJcFileUtyParameterException("107026");
		}

		// 移動
		String pathFrom = getFileALLPath("data", directoryNameFrom, fileNameFrom);
		String pathTo = getFileALLPath("data", directoryNameTo, fileNameTo);
		Object objFrom = SJcFileUtyLockManager.acquire(pathFrom);
		Object objTo = SJcFileUtyLockManager.acquire(pathTo);
		Object[] locks = SJcFileUtyLockManager.inPathOrder(objFrom, objTo);
		synchronized (locks[0]) {
			synchronized (locks[1]) {
				try {
					SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
					SJcFileInterface infTo = PROCESSOR.getSJcFile(pathTo);

					// 入力ファイルが出力ファイルと同じ場合
					if (infFrom.equals(infTo)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SamePathException.");
						throw new SJcFileUtyParameterException("107022");
					}
					if (infTo.containPath(infFrom)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "pathFrom:" + pathFrom + ", pathTo:"
								+ pathTo);
						throw new SJcFileUtyParameterException("107022");
					}
					// 読み取るファイルが存在ない場合
					if (!infFrom.exists()) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
						throw new FileNotFoundException();
					}

					copyFile(directoryNameFrom, fileNameFrom, directoryNameTo, fileNameTo);
					// The source is deleted only after copyFile returned without an exception, so
					// a failed copy never loses the original.
					deleteFile(directoryNameFrom, fileNameFrom);

				} catch (SJcFileUtyParameterException ex) {
					throw ex;
				} catch (Exception ex) {
					// Any non-parameter failure, including the 107023 and 107020 errors from
					// copyFile and deleteFile, is rewrapped as 107025.
					throw new SJcFileUtyException(ex, "107025");
				} finally {
					SJcFileUtyLockManager.release(objTo);
					SJcFileUtyLockManager.release(objFrom);
				}
			}
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

	// -------------------------------------------------------------------------
	/**
	 * move/ファイル達
	 * 
	 * @param directoryNameFrom
	 *            String　ソースファイルのディレクトリ引数
	 * @param fileNameFrom
	 *            String[]　ソースファイル名配列
	 * @param directoryNameTo
	 *            String　目標ファイルのディレクトリ引数
	 * @param fileNameTo
	 *            String[]　ファイル目標名配列
	 * @exception SJcException
	 */
	public static void moveFiles(String directoryNameFrom, String[] fileNameFrom, String directoryNameTo, String[] fileNameTo)
			throws SJcException {

		// start log
		String LOG_SUBTITLE = "moveFiles";
		// Moves pairs in order through moveFile after an unlocked existence check on each source.
		// Arrays of different length give 107026. The first failure ends the loop with 107025, and
		// pairs moved before it stay moved.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameFrom:" + directoryNameFrom
				+ ", fileNameFrom:" + fileNameFrom + ", directoryNameTo:" + directoryNameTo + ", fileNameTo:" + fileNameTo);

		// パラメータ検査
		if ((directoryNameFrom == null) || (fileNameFrom == null) || (directoryNameTo == null) || (fileNameTo == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "parameter is null.");
			throw new SJcFileUtyParameterException("107026");
		}

		// Length 検査
		if (fileNameFrom.length != fileNameTo.length) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not Same Length Size.");
			throw new SJcFileUtyParameterException("107026");
		}

		// 移動
		for (int i = 0; i < fileNameFrom.length;) {
			try {

				String pathFrom = getFileALLPath("data", directoryNameFrom, fileNameFrom[i]);
				SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
				// 読み取るファイルが存在ない場合
				if (!infFrom.exists()) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
					throw new FileNotFoundException();
				}
				// As in copyFiles, i advances only after a successful move.
				moveFile(directoryNameFrom, fileNameFrom[i], directoryNameTo, fileNameTo[i]);
				i++;
			} catch (Exception e) {
				throw new SJcFileUtyException(e, "107025");
			}
		}

		// ターミナルログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

	// -------------------------------------------------------------------------
	/**
	 * 取得/ファイルリスト
	 * 
	 * @param directoryName
	 *            String 取得ファイルのディレクトリ名
	 * @return String[] 結果配列
	 * @exception SJcException
	 */
	public static String[] getFileList(String directoryName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getFileList";
		// Returns the names of regular files directly inside data/directoryName, without folders
		// and without recursing. A target that is not a folder gives 107027, and the order is
		// whatever listFiles returns. No path lock is taken.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName);

		// パラメータチェック
		if (directoryName == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107029");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107029");
		}

		// 結果変数
		String[] listStr = new String[0];
		ArrayList<String> list = new ArrayList<String>();

		// ファイルlist取得
		String directoryPath = getDirectoryALLPath("data", directoryName);
		try {
			SJcFileInterface inf = PROCESSOR.getSJcFile(directoryPath);

			if (!inf.isDirectory()) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DirectoryNotFound. directoryPath:" + directoryPath);
				throw new FileNotFoundException();
			}

			SJcFileInterface[] fileList = inf.listFiles();

			// A null listing leaves the empty array in place, so a successful call never returns
			// null.
			if (fileList != null) {
				// リストに入れる
				for (int i = 0; i < fileList.length; i++) {
					if (fileList[i].isFile()) {
						list.add(fileList[i].getFilename());
					}
				}
				// 結果出力
				listStr = new String[list.size()];
				listStr = list.toArray(listStr);
			}
		} catch (Exception ex) {
			throw new SJcFileUtyException(ex, "107027");
		}
		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return listStr;
	}

	// -------------------------------------------------------------------------
	/**
	 * 取得/ディレクトリ
	 * 
	 * @param directoryName
	 *            String 取得ディレクトリのディレクトリ名
	 * @return String[] 結果配列
	 * @exception SJcException
	 */
	public static String[] getDirectoryList(String directoryName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getDirectoryList";
		// The same as getFileList, but it keeps only entries that are folders. A null name or '..'
		// gives 107028, and a target that is not a folder gives 107027.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryName:" + directoryName);

		if (directoryName == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107028");
		}

		// サブリングファイルチェック
		if (directoryName.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107028");
		}

		// 結果変数
		String[] listStr = new String[0];
		ArrayList<String> list = new ArrayList<String>();

		// ファイルlist取得
		String directoryPath = getDirectoryALLPath("data", directoryName);
		try {
			SJcFileInterface inf = PROCESSOR.getSJcFile(directoryPath);

			if (!inf.isDirectory()) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. directoryPath:" + directoryPath);
				throw new FileNotFoundException();
			}

			SJcFileInterface[] directoryList = inf.listFiles();

			if (directoryList != null) {

				// リストに入れる
				for (int i = 0; i < directoryList.length; i++) {
					// Files are skipped; only direct subfolder names are returned, without
					// recursing.
					if (directoryList[i].isDirectory()) {
						list.add(directoryList[i].getFilename());
					}
				}
				// 結果出力
				listStr = new String[list.size()];
				listStr = list.toArray(listStr);
			}
		} catch (Exception ex) {
			throw new SJcFileUtyException(ex, "107027");
		}
		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return listStr;
	}

	// -------------------------------------------------------------------------
	/**
	 * 取得/フルパッス ファイル
	 * 
	 * @param dataType
	 *            String データタイプ
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @return String フルパス
	 */
	private static String getFileALLPath(String dataType, String directoryName, String fileName) {

		// start log
		String LOG_SUBTITLE = "getFileALLPath";
		// The absolute form of getFilePath: it prefixes the SN_DataPath system property, ended
		// with a separator. The load, save, delete, copy and archive methods build their paths
		// here, so files and lock keys for the same names come out as identical strings.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String dataPath = System.getProperty("SN_DataPath");

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		// With directoryName 'cfg' and fileName 'a.txt', the result is SN_DataPath, separator,
		// 'data', separator, 'cfg', separator, 'a.txt'. A separator already at the end of a part
		// is not doubled.
		return setEndPathSeparator(dataPath) + getFilePath(dataType, directoryName, fileName);
	}

	// -------------------------------------------------------------------------
	/**
	 * 取得/フルパッス ディレクトリ
	 * 
	 * @param dataType
	 *            String データタイプ
	 * @param directoryName
	 *            String ディレクトリ名
	 * @return String フルパス
	 */
	private static String getDirectoryALLPath(String dataType, String directoryName) {

		// start log
		String LOG_SUBTITLE = "getDirectoryALLPath";
		// The same as getFileALLPath without a file name. The listing methods use it, and the
		// result ends without a separator unless directoryName ends with one.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String dataPath = System.getProperty("SN_DataPath");

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return setEndPathSeparator(dataPath) + getDirectoryPath(dataType, directoryName);
	}

	// -------------------------------------------------------------------------
	/**
	 * 取得/パッス ファイル
	 * 
	 * @param dataType
	 *            String データタイプ
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @return String パス
	 */
	private static String getFilePath(String dataType, String directoryName, String fileName) {

		// start log
		String LOG_SUBTITLE = "getFilePath";
		// Adds a separator after the folder path if missing and appends fileName; an empty
		// directoryName makes names land directly in the data type folder.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return setEndPathSeparator(getDirectoryPath(dataType, directoryName)) + fileName;
	}

	// -------------------------------------------------------------------------
	/**
	 * 取得/パッス ディレクトリ
	 * 
	 * @param dataType
	 *            String データタイプ
	 * @param directoryName
	 *            String ディレクトリ名
	 * @return String パス
	 */
	private static String getDirectoryPath(String dataType, String directoryName) {

		// start log
		String LOG_SUBTITLE = "getDirectoryPath";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		// dataType becomes the first folder; for example 'data' and 'cfg' give 'data', separator,
		// 'cfg', and an empty directoryName gives 'data' followed only by a separator.
		return setEndPathSeparator(dataType) + directoryName;
	}

	// ------------------------------------------------------------------------
	/**
	 * ファイルディレクトリエンド添し付け
	 * 
	 * @param path
	 *            String ファイルパス
	 * @return String 結果パス
	 */
	public static String setEndPathSeparator(String path) {

		// Appends sjc_PathSeparator only when it is missing, so applying it twice changes nothing:
		// 'a' becomes 'a' plus the separator, which is then returned unchanged. A null path comes
		// back as null, and an empty path becomes just the separator.
		String result = path;
		if ((result != null) && (!result.endsWith(sjc_PathSeparator))) {
			result = result + sjc_PathSeparator;
		}
		return result;
	}

	// ------------------------------------------------------------------------
	/**
	 * ファイルディレクトリ接続
	 * 
	 * @param base
	 *            String ベースファイル
	 * @param ext
	 *            String 付けファイル
	 * @return String 結果パス
	 */
	public static String concatFolderPath(String base, String ext) {

		// Joins base and ext and guarantees a trailing separator: 'a' and 'b' give 'a', separator,
		// 'b', separator. A null ext returns base ended with a separator, and a null base returns
		// null.
		String result = setEndPathSeparator(base);
		if ((result != null) && (ext != null)) {
			result = setEndPathSeparator(result + ext);
		}
		return result;
	}

	// -------------------------------------------------------------------------
	/**
	 * ロード/クラス
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @return Serializable 結果クラス
	 * @exception Exception
	 */

	public static Serializable loadFile2Class(String directoryName, String fileName) throws Exception {

		// A thin wrapper around loadSerialize with a wider throws clause; validation, locking and
		// error codes are those of loadSerialize.
		return loadSerialize(directoryName, fileName);
	}

	// ------------------------------------------------------------------------
	/**
	 * セーブ/クラス
	 * 
	 * @param directoryName
	 *            String ディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @param obj
	 *            Serializable 書き込みクラス
	 * @exception Exception
	 */
	public static void saveClass2File(String directoryName, String fileName, Serializable obj) throws Exception {

		// A thin wrapper around saveSerialize, with the same checks and codes.
		saveSerialize(directoryName, fileName, obj);
	}

	// ------------------------------------------------------------------------
	/**
	 * ヌルバラメータチェック
	 * 
	 * @param obj
	 *            Object[]
	 * @return boolean nullが含まれる場合true
	 */
	private static boolean isNULLParameter(Object[] obj) {

		// Stops at the first null element; an empty array yields false.
		boolean result = false;
		for (int i = 0; i < obj.length; i++) {
			if (obj[i] == null) {
				result = true;
				break;
			}
		}
		return result;

	}

	// ------------------------------------------------------------------------
	/**
	 * 暗号化ファイル
	 * 
	 * @param directoryNameFrom
	 *            String 読み取るファイルのディレクトリ名
	 * @param fileNameFrom
	 *            String 読み取るファイル名
	 * @param directoryNameTo
	 *            String 書き込むファイルのディレクトリ名
	 * @param fileNameTo
	 *            String 書き込むファイル名
	 * @exception SJcException
	 */
	public static void encryptFile(String directoryNameFrom, String fileNameFrom, String directoryNameTo, String fileNameTo)
			throws SJcException {

		// start log
		String LOG_SUBTITLE = "encryptFile";
		// Encrypts a whole data file into another file. It refuses when both names resolve to the
		// same file (107030), reads all bytes with loadBinary and encrypts them with
		// SJcSecureUty.encryptByte. It then removes an existing target file and writes the result
		// with saveBinary from offset 0. Each step takes its own lock, and no lock spans the
		// sequence. Null names give 107000; '..' and an empty target name are refused by the later
		// checks.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

		// パラメータ検査
		String[] params = { directoryNameFrom, fileNameFrom, directoryNameTo, fileNameTo };
		if (isNULLParameter(params)) {
			// The log line prints all four arguments, so the null one shows up as 'null'.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, params[0] + " " + params[1] + " " + params[2] + " "
					+ params[3]);
			throw new SJcFileUtyParameterException("107000");
		}

		// ファイル名チェック
		if (fileNameFrom.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileNameFrom.length());
			throw new SJcFileUtyParameterException("107000");
		}

		// 入力出力のファイルは同じでないか
		String fromPath = getFileALLPath("data", directoryNameFrom, fileNameFrom);
		String toPath = getFileALLPath("data", directoryNameTo, fileNameTo);
		SJcFileInterface infFrom = PROCESSOR.getSJcFile(fromPath);
		SJcFileInterface infTo = PROCESSOR.getSJcFile(toPath);
		if (infFrom.equals(infTo)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Specified files are same.");
			throw new SJcFileUtyParameterException("107030");
		}

		// 読み取るとファイルを暗号化する
		byte[] plainText = SJcFileUty.loadBinary(directoryNameFrom, fileNameFrom, 0, BYTESIZEALL);
		byte[] encData = SJcSecureUty.encryptByte(plainText);

		// 書き込む
		SJcFileInterface file = infTo;
		// An existing target file is removed first so that saveBinary starts from an empty file
		// and does not write over a longer old one.
		if (file.exists() && file.isFile()) {
			SJcFileUty.deleteFile(directoryNameTo, fileNameTo);
		}

		SJcFileUty.saveBinary(directoryNameTo, fileNameTo, encData, 0);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");

	}

	// ------------------------------------------------------------------------
	/**
	 * 暗号を解除するファイル
	 * 
	 * @param directoryNameFrom
	 *            String 読み取るファイルのディレクトリ名
	 * @param fileNameFrom
	 *            String 読み取るファイル名
	 * @param directoryNameTo
	 *            String 書き込むファイルのディレクトリ名
	 * @param fileNameTo
	 *            String 書き込むファイル名
	 * @exception SJcException
	 */
	public static void decryptFile(String directoryNameFrom, String fileNameFrom, String directoryNameTo, String fileNameTo)
			throws SJcException {

		// start log
		String LOG_SUBTITLE = "decryptFile";
		// The reverse of encryptFile. It reads the whole source, decrypts it with
		// SJcSecureUty.decryptByte, removes an existing target file and writes the plain bytes
		// from offset 0. Equal source and target give 107031, and null names give 107000. Each
		// step locks separately.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

		// パラメータ検査
		String[] params = { directoryNameFrom, fileNameFrom, directoryNameTo, fileNameTo };
		if (isNULLParameter(params)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, params[0] + " " + params[1] + " " + params[2] + " "
					+ params[3]);
			throw new SJcFileUtyParameterException("107000");
		}

		// ファイル名チェック
		if (fileNameFrom.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileNameFrom.length());
			throw new SJcFileUtyParameterException("107000");
		}

		// 入力出力のファイルが同じでないかチェック
		String fromPath = getFileALLPath("data", directoryNameFrom, fileNameFrom);
		String toPath = getFileALLPath("data", directoryNameTo, fileNameTo);
		SJcFileInterface infFrom = PROCESSOR.getSJcFile(fromPath);
		SJcFileInterface infTo = PROCESSOR.getSJcFile(toPath);
		if (infFrom.equals(infTo)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Specified files are same.");
			throw new SJcFileUtyParameterException("107031");
		}

		// 読み取るとファイルを復号化する
		byte[] encData = SJcFileUty.loadBinary(directoryNameFrom, fileNameFrom, 0, BYTESIZEALL);
		byte[] plainText = SJcSecureUty.decryptByte(encData);

		// 書き込む
		SJcFileInterface file = infTo;
		// As in encryptFile, only a regular file at the target is removed before the write.
		if (file.exists() && file.isFile()) {
			SJcFileUty.deleteFile(directoryNameTo, fileNameTo);
		}

		SJcFileUty.saveBinary(directoryNameTo, fileNameTo, plainText, 0);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");

	}

	// ------------------------------------------------------------------------
	/**
	 * ハッシュ値
	 * 
	 * @param directoryName
	 *            String ファイルのディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @exception SJcException
	 * @return byte[] ハッシュ値
	 */
	public static byte[] getHashValueFile(String directoryName, String fileName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getHashValueFile";
		// Reads the whole file into memory with loadBinary and hashes it with
		// SJcSecureUty.getHashValueByte; the algorithm is whatever that class uses. Name and read
		// errors come from loadBinary, and null names give 107000.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

		// パラメータ検査
		String[] params = { directoryName, fileName };
		if (isNULLParameter(params)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, params[0] + " " + params[1]);
			throw new SJcFileUtyParameterException("107000");
		}

		// 読み取る
		byte[] plainText = SJcFileUty.loadBinary(directoryName, fileName, 0, BYTESIZEALL);
		byte[] hashVal = SJcSecureUty.getHashValueByte(plainText);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");

		return hashVal;
	}

	// ------------------------------------------------------------------------
	/**
	 * ハッシュ値Hex
	 * 
	 * @param directoryName
	 *            String ファイルのディレクトリ名
	 * @param fileName
	 *            String ファイル名
	 * @exception SJcException
	 * @return String ハッシュ値(16進数)
	 */
	public static String getHashValueFileHex(String directoryName, String fileName) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getHashValueFileHex";
		// The same as getHashValueFile, except that the hash is returned as a hexadecimal string
		// from SJcSecureUty.getHashValueByteHex.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start");

		// パラメータ検査
		String[] params = { directoryName, fileName };
		if (isNULLParameter(params)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, params[0] + " " + params[1]);
			throw new SJcFileUtyParameterException("107000");
		}

		// 読み取る
		byte[] plainText = SJcFileUty.loadBinary(directoryName, fileName, 0, BYTESIZEALL);
		String hashVal = SJcSecureUty.getHashValueByteHex(plainText);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end");

		return hashVal;
	}

	// -------------------------------------------------------------------------
	/**
	 * コピーinternalToexternal
	 * 
	 * @param directoryNameInternal
	 *            String　サーバ内部ファイルのディレクトリ引数
	 * @param fileNameInternal
	 *            String[]　ファイル名配列
	 * @param directoryNameExternal
	 *            String　外部ファイルのディレクトリ引数
	 * @param fileNameExternal
	 *            String[]　ファイル名配列
	 * @exception SJcException
	 */
	public static void copyInternalToExternal(String directoryNameInternal, String[] fileNameInternal,
			String directoryNameExternal, String[] fileNameExternal) throws SJcException {

		// START LOG
		String LOG_SUBTITLE = "copyInternalToExternal";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameInternal:"
				+ directoryNameInternal + ", directoryNameExternal:" + directoryNameExternal);

		// A from_flg of false resolves sources under the data root; a to_flg of true treats
		// directoryNameExternal plus each name as an absolute target path, which must pass
		// isAbsolutePath.
		copyFileEx(directoryNameInternal, fileNameInternal, directoryNameExternal, fileNameExternal, false, true,
				LOG_SUBTITLE, STD_LOGGER);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * コピーexternalTointernal
	 * 
	 * @param directoryNameExternal
	 *            String　外部ファイルのディレクトリ引数
	 * @param fileNameExternal
	 *            String[]　ソースファイル名配列
	 * @param directoryNameInternal
	 *            String　目標ファイルのディレクトリ引数
	 * @param fileNameInternal
	 *            String[]　ファイル目標名配列
	 * @exception SJcException
	 */
	public static void copyExternalToInternal(String directoryNameExternal, String[] fileNameExternal,
			String directoryNameInternal, String[] fileNameInternal) throws SJcException {

		// START LOG
		String LOG_SUBTITLE = "copyExternalToInternal";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameExternal:"
				+ directoryNameExternal + ", directoryNameInternal:" + directoryNameInternal);

		// The reverse flags: sources are absolute paths outside the data root, and targets are
		// resolved under the data root.
		copyFileEx(directoryNameExternal, fileNameExternal, directoryNameInternal, fileNameInternal, true, false,
				LOG_SUBTITLE, STD_LOGGER);

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// -------------------------------------------------------------------------
	/**
	 * コピーex
	 * 
	 * @param directoryNameFrom
	 *            String　ファイルのディレクトリ引数
	 * @param fileNameFrom
	 *            String[]　ソースファイル名配列
	 * @param directoryNameTo
	 *            String　目標ファイルのディレクトリ引数
	 * @param fileNameTo
	 *            String[]　ファイル目標名配列
	 * @param from_flg
	 *            boolean　ソースが絶対パスの場合true
	 * @param to_flg
	 *            boolean　目標が絶対パスの場合true
	 * @exception SJcException
	 */
	private static void copyFileEx(String directoryNameFrom, String[] fileNameFrom, String directoryNameTo,
			String[] fileNameTo, boolean from_flg, boolean to_flg, String LOG_SUBTITLE, SJcLoggerInterface STD_LOGGER)
			throws SJcException {

		// CHECK PARAMETER
		if ((directoryNameFrom == null) || (fileNameFrom == null) || (directoryNameTo == null) || (fileNameTo == null)) {
			// Shared body of the two external copies. Every argument is checked before any
			// copying. Nulls, '..' in either folder or in any name, empty arrays or names, and
			// arrays of different length all give 107024. The pairs are then copied in order, each
			// under its own two locks, and the first failure stops the rest while earlier pairs
			// stay copied.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107024");
		}
		if (directoryNameFrom.contains(CHECK_STR) || directoryNameTo.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107024");
		}
		if ((fileNameFrom.length == 0) || (fileNameTo.length == 0)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNameFrom.length:" + fileNameFrom.length
					+ ", fileNameTo.length:" + fileNameTo.length);
			throw new SJcFileUtyParameterException("107024");
		}
		for (int i = 0; i < fileNameFrom.length; i++) {
			if (fileNameFrom[i] == null) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
				throw new SJcFileUtyParameterException("107024");
			}
			if (fileNameFrom[i].length() == 0) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNameFrom[" + i + "].length() is Zero.");
				throw new SJcFileUtyParameterException("107024");
			}
			if (fileNameFrom[i].contains(CHECK_STR)) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
				throw new SJcFileUtyParameterException("107024");
			}
		}
		for (int i = 0; i < fileNameTo.length; i++) {
			if (fileNameTo[i] == null) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
				throw new SJcFileUtyParameterException("107024");
			}
			if (fileNameTo[i].length() == 0) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNameTo[" + i + "].length() is Zero.");
				throw new SJcFileUtyParameterException("107024");
			}
			if (fileNameTo[i].contains(CHECK_STR)) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
				throw new SJcFileUtyParameterException("107024");
			}
		}
		if (fileNameFrom.length != fileNameTo.length) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not Same Length Size.");
			throw new SJcFileUtyParameterException("107024");
		}

		// コピーファイル
		for (int i = 0; i < fileNameFrom.length;) {
			// Each pair resolves both of its paths, checks them and copies before the next pair
			// starts.
			try {

				String pathFrom = null;
				if (from_flg) {
					// On the absolute side, an empty folder means each name is itself a full path;
					// otherwise the folder, a separator and the name are joined.
					if (directoryNameFrom.length() != 0) {
						pathFrom = setEndPathSeparator(directoryNameFrom) + fileNameFrom[i];
					} else {
						pathFrom = fileNameFrom[i];
					}
					// A path that isAbsolutePath rejects gives 107024 here, after the earlier
					// pairs have already been copied.
					if (!isAbsolutePath(pathFrom)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not absolute path. pathFrom:" + pathFrom);
						throw new SJcFileUtyParameterException("107024");
					}
				} else {
					pathFrom = getFileALLPath("data", directoryNameFrom, fileNameFrom[i]);
				}

				SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);

				// 読み取るファイルが存在ない場合
				if (!infFrom.exists()) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
					throw new FileNotFoundException();
				}

				String pathTo = null;
				if (to_flg) {
					if (directoryNameTo.length() != 0) {
						pathTo = setEndPathSeparator(directoryNameTo) + fileNameTo[i];
					} else {
						pathTo = fileNameTo[i];
					}

					if (!isAbsolutePath(pathTo)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not absolute path. pathTo:" + pathTo);
						throw new SJcFileUtyParameterException("107024");
					}
				} else {
					pathTo = getFileALLPath("data", directoryNameTo, fileNameTo[i]);
				}

				SJcFileInterface infTo = PROCESSOR.getSJcFile(pathTo);

				// 入力定義ファイルが出力定義ファイルのと同じの場合
				if (infFrom.equals(infTo)) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Same path. pathFrom:" + pathFrom
							+ ", pathTo:" + pathTo);
					throw new SJcFileUtyParameterException("107022");
				}

				// 出力定義フォルダが入力定義ファイルの上階フォルダ場合
				if (infFrom.isDirectory() && infTo.containPath(infFrom)) {
					// The containPath test is applied only when the source is a folder.
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
							"pathTo contains pathFrom. pathFrom:" + pathFrom + ", pathTo:" + pathTo);
					throw new SJcFileUtyParameterException("107022");
				}

				// コピー
				copyFileEx(infFrom, infTo);
				
			} catch (SJcFileUtyParameterException ex) {
				throw ex;
			} catch (FileNotFoundException ex) {
				throw new SJcFileUtyException(ex, "107023");
			} catch (SJcException e) {
				// Copy failures from copyAll arrive as SJcException; they are logged and rewrapped
				// as 107023.
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJcException.", e);
				throw new SJcFileUtyException(e, "107023");
			}
			// i advances outside the try and is reached only when the pair did not throw.
			i++;

		}
	}

	// -------------------------------------------------------------------------
	/**
	 * コピーex ファイル
	 * 
	 * @param infFrom
	 *            SJcFileInterface
	 * @param infTo
	 *            SJcFileInterface
	 * @exception SJcException
	 */
	private static void copyFileEx(SJcFileInterface infFrom, SJcFileInterface infTo) throws SJcException {

		// コピーファイル
		Object objFrom = SJcFileUtyLockManager.acquire(infFrom.getPath());
		// Lock keys come from getPath on the resolved objects. They are taken in inPathOrder
		// order, as in copyFile, so two copies in opposite directions take the pair of monitors in
		// the same order.
		Object objTo = SJcFileUtyLockManager.acquire(infTo.getPath());
		Object[] locks = SJcFileUtyLockManager.inPathOrder(objFrom, objTo);
		synchronized (locks[0]) {
			synchronized (locks[1]) {
				try {
					copyAll(infFrom, infTo);
				} catch (SJcException ex) {
					throw ex;
				} finally {
					SJcFileUtyLockManager.release(objTo);
					SJcFileUtyLockManager.release(objFrom);
				}
			}
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * パス判断
	 * 
	 * @param path
	 *            String
	 * @return boolean
	 */
	public static boolean isAbsolutePath(String path) {

		// Treats a path as absolute when java.io.File's absolute form equals the input, after both
		// are upper-cased and backslashes are turned into '/'. A relative 'data/a' becomes the
		// working folder plus 'data/a' and fails, while '/tmp/a' is unchanged and passes. On
		// Windows, drive-letter case and slash direction do not affect the result. File drops a
		// trailing separator, so '/tmp/a/' does not match and is reported as not absolute.
		File file = new File(path);
		String absolutePath = file.getAbsolutePath();
		absolutePath = absolutePath.toUpperCase();
		absolutePath = absolutePath.replace("\\", "/");
		String path_tmp = path.toUpperCase();
		path_tmp = path_tmp.replace("\\", "/");
		if (absolutePath.equals(path_tmp)) {
			return true;
		} else {
			return false;
		}
	}

	// ------------------------------------------------------------------------
	/**
	 * ロード アップロードファイル
	 * 
	 * @param fileName
	 *            String アップロードファイル名
	 * @param directoryNameTo
	 *            String 書き込むファイルのディレクトリ名
	 * @param fileNameTo
	 *            String 書き込むファイル名
	 * @exception SJcException
	 * @return String 元のファイル名
	 */
	public static String getUploadFile(String fileName, String directoryNameTo, String fileNameTo) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getUploadFile";
		// Moves an uploaded file out of the upload folder into data/directoryNameTo/fileNameTo and
		// returns the name with its prefix removed. The upload name has a prefix before its first
		// '_', which getOrgFileName strips, and a null fileNameTo uses that stripped name. On
		// argument errors after fileName is known, and on copy failure, the upload is deleted
		// before 107034 or 107032 is thrown. On success it is deleted after the copy.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - fileName:" + fileName
				+ ", directoryNameTo:" + directoryNameTo + ", fileNameTo:" + fileNameTo);

		// パラメータ検査
		if (fileName == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName:" + fileName);
			throw new SJcFileUtyParameterException("107034");
		}
		if (directoryNameTo == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "directoryNameTo:" + directoryNameTo);

			// A null target folder still removes the upload before the call fails.
			deleteFile(SJcConst.FILE_UPLOAD_DIRECTORY, fileName);

			throw new SJcFileUtyParameterException("107034");
		}

		String orgFileName = getOrgFileName(fileName);
		if (fileNameTo == null) {
			// For '3f2a_report.pdf', the stripped name is 'report.pdf'. A name without '_' gives
			// an empty string, which the length test below then rejects.
			fileNameTo = orgFileName;
		}

		if ((fileName.length() == 0) || (fileNameTo.length() == 0)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName.length:" + fileName.length()
					+ ", fileNameTo.length:" + fileNameTo.length());

			deleteFile(SJcConst.FILE_UPLOAD_DIRECTORY, fileName);

			throw new SJcFileUtyParameterException("107034");
		}

		// アップロードファイルデータディレクトのパスを作る
		String dataPath = concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String upLoadDirPath = concatFolderPath(dataPath, SJcConst.FILE_UPLOAD_DIRECTORY);

		// ファイル読み取ることができる
		String pathFrom = upLoadDirPath + fileName;
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "pathFrom:" + pathFrom);

		// ファイル書き込むことができる
		String pathTo = getFileALLPath("data", directoryNameTo, fileNameTo);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "pathTo:" + pathTo);

		// パラメータ検査
		if (pathFrom.contains(CHECK_STR) || pathTo.contains(CHECK_STR)) {
			// The '..' test runs on the finished paths here, so it covers fileName,
			// directoryNameTo and fileNameTo together.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileName:" + fileName + ", directoryNameTo:"
					+ directoryNameTo + ", fileNameTo:" + fileNameTo);

			deleteFile(SJcConst.FILE_UPLOAD_DIRECTORY, fileName);

			throw new SJcFileUtyParameterException("107034");
		}

		// ファイルをコピーする
		Object objFrom = SJcFileUtyLockManager.acquire(pathFrom);
		Object objTo = SJcFileUtyLockManager.acquire(pathTo);
		Object[] locks = SJcFileUtyLockManager.inPathOrder(objFrom, objTo);
		synchronized (locks[0]) {
			synchronized (locks[1]) {
				try {
					SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
					// 読み取るファイルが存在しない場合、例外発生する
					if (!infFrom.isFile()) {
						// isFile is false for folders and for missing paths. This branch leaves
						// the upload path alone and ends as 107032 through the
						// FileNotFoundException handler.
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
						throw new java.io.FileNotFoundException();
					}
					allPathCopy(pathFrom, pathTo);

					// Deleting the upload happens inside the try, so if the delete fails, the
					// generic handler below runs and attempts the delete once more before
					// reporting 107032.
					deleteFile(SJcConst.FILE_UPLOAD_DIRECTORY, fileName);

				} catch (java.io.FileNotFoundException ex) {
					throw new SJcFileUtyException(ex, "107032");
				} catch (Exception ex) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);

					deleteFile(SJcConst.FILE_UPLOAD_DIRECTORY, fileName);

					throw new SJcFileUtyException(ex, "107032");
				} finally {
					SJcFileUtyLockManager.release(objTo);
					SJcFileUtyLockManager.release(objFrom);
				}
			}
		}
		// End Log
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return orgFileName;
	}

	// ------------------------------------------------------------------------
	/**
	 * 取得 ファイル名
	 * 
	 * @param fileName
	 *            String ランダム文字列付けファイル名
	 * @return String 結果ファイル名
	 */
	private static String getOrgFileName(String fileName) {

		// Takes everything after the first '_': 'ab_cd_e.txt' gives 'cd_e.txt'. With no '_', the
		// result is empty.
		String orgFileName = "";

		int idx = fileName.indexOf(RANDOM_FILE_UNDERBAR);
		if (idx != -1) {
			orgFileName = fileName.substring(idx + 1);
		}
		return orgFileName;
	}

	// ------------------------------------------------------------------------
	/**
	 * ダウンロードファイルを保存する
	 * 
	 * @param directoryNameFrom
	 *            String ダウンロードファイルのディレクトリ名
	 * @param fileNameFrom
	 *            String ダウンロードファイル名
	 * @exception SJcException
	 * @return String 新しいファイル名
	 */
	public static String saveDownloadFile(String directoryNameFrom, String fileNameFrom) throws SJcException {

		// start log
		String LOG_SUBTITLE = "saveDownloadFile";
		// Copies a data file into FILE_DOWNLOAD_DIRECTORY under a fresh random UUID name with no
		// extension and returns that name. The source must be a regular file. Equal paths give
		// 107022, and other failures give 107033. Nothing in this class removes the copy
		// afterwards.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameFrom:" + directoryNameFrom
				+ ", fileNameFrom:" + fileNameFrom);

		// パラメータ検査
		if ((directoryNameFrom == null) || (fileNameFrom == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107035");
		}

		// サブリングファイルチェック
		if (directoryNameFrom.contains(CHECK_STR) || fileNameFrom.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107035");
		}

		// ファイル名チェック
		if (fileNameFrom.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNameFrom.length:" + fileNameFrom.length());
			throw new SJcFileUtyParameterException("107035");
		}

		// ランダムファイル名を作成する
		UUID randomName = UUID.randomUUID();
		// The name is the standard 36-character UUID text form, so it carries none of the source
		// file's name or extension.
		String newFileName = randomName.toString();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "newFileName:" + newFileName);

		// ダウンロードファイルデータディレクトのパスを作る
		String dataPath = concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String downLoadDirPath = concatFolderPath(dataPath, SJcConst.FILE_DOWNLOAD_DIRECTORY);

		// ファイル書き込むことができる
		String pathTo = downLoadDirPath + newFileName;
		// ファイル読み取ることができる
		String pathFrom = getFileALLPath("data", directoryNameFrom, fileNameFrom);

		// ファイルをコピーする
		Object objFrom = SJcFileUtyLockManager.acquire(pathFrom);
		Object objTo = SJcFileUtyLockManager.acquire(pathTo);
		Object[] locks = SJcFileUtyLockManager.inPathOrder(objFrom, objTo);
		synchronized (locks[0]) {
			synchronized (locks[1]) {
				try {
					SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
					SJcFileInterface infTo = PROCESSOR.getSJcFile(pathTo);
					if (infFrom.equals(infTo)) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SamePathException.");
						throw new SJcFileUtyParameterException("107022");
					}
					// 読み取るファイルが存在しない場合、例外発生する
					if (!infFrom.isFile()) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. pathFrom:" + pathFrom);
						throw new FileNotFoundException();
					}
					allPathCopy(pathFrom, pathTo);

				} catch (SJcFileUtyParameterException ex) {
					throw ex;
				} catch (FileNotFoundException ex) {
					throw new SJcFileUtyException(ex, "107033");
				} catch (Exception ex) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
					throw new SJcFileUtyException(ex, "107033");
				} finally {
					SJcFileUtyLockManager.release(objTo);
					SJcFileUtyLockManager.release(objFrom);
				}
			}
		}
		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return newFileName;
	}

	// ------------------------------------------------------------------------
	/**
	 * 詳しいパスコピー
	 * 
	 * @param pathFrom
	 *            String ソースパス
	 * @param pathTo
	 *            String 目標パス
	 * @exception SJcException
	 */
	private static void allPathCopy(String pathFrom, String pathTo) throws SJcException {

		// Resolves both strings through PROCESSOR and copies with copyAll, which creates the
		// target's parent folders for a file source. A source that is not a regular file, and any
		// copy error, are wrapped as 107023. Both callers hold the path locks while this runs.
		SJcFileInterface infFrom = PROCESSOR.getSJcFile(pathFrom);
		SJcFileInterface infTo = PROCESSOR.getSJcFile(pathTo);

		try {
			// 読み取るファイルが存在しない場合、例外発生する
			if (!infFrom.isFile()) {
				throw new FileNotFoundException();
			}
			copyAll(infFrom, infTo);
			return;
		} catch (IOException ex) {
			throw new SJcFileUtyException(ex, "107023");
		} catch (Exception ex) {
			throw new SJcFileUtyException(ex, "107023");
		}
	}

	// ------------------------------------------------------------------------
	/**
	 * ダウンロードファイル CHECK
	 * 
	 * @param directoryNameFrom
	 *            String ダウンロードファイルディレクトリ
	 * @param fileNameFrom
	 *            String ダウンロードファイル名
	 * @exception SJcException
	 * @return String 結果キー
	 */
	public static String setDownloadFile(String directoryNameFrom, String fileNameFrom) throws SJcException {

		// start log
		String LOG_SUBTITLE = "setDownloadFile";
		// Registers a data file for download under a new random UUID key and returns the key. The
		// file must exist and be a regular file, otherwise 107033. The mapping from key to full
		// path is kept in DOWNLOAD_TABLE, only in memory, until deleteDownloadFile removes it.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - directoryNameFrom:" + directoryNameFrom
				+ ", fileNameFrom:" + fileNameFrom);

		// パラメータ検査
		if ((directoryNameFrom == null) || (fileNameFrom == null)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107035");
		}

		// サブリングファイルチェック
		if (directoryNameFrom.contains(CHECK_STR) || fileNameFrom.contains(CHECK_STR)) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter contains ../.");
			throw new SJcFileUtyParameterException("107035");
		}

		// ファイル名チェック
		if (fileNameFrom.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "fileNameFrom.length() is Zero.");
			throw new SJcFileUtyParameterException("107035");
		}

		// ダウンロードキーを作成する
		UUID randomName = UUID.randomUUID();
		String downloadFileKey = randomName.toString();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "downloadFileKey:" + downloadFileKey);

		// ファイル存在検査
		String path = getFileALLPath("data", directoryNameFrom, fileNameFrom);
		Object objFrom = SJcFileUtyLockManager.acquire(path);
		synchronized (objFrom) {
			try {
				SJcFileInterface infFrom = PROCESSOR.getSJcFile(path);
				if (!infFrom.exists() || !infFrom.isFile()) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFound. path:" + path);
					throw new java.io.FileNotFoundException();
				}

				// Every read and write of the table locks the map itself, as getDownloadFile and
				// deleteDownloadFile also do, because HashMap has no synchronization of its own.
				synchronized (DOWNLOAD_TABLE) {
					String old_path = DOWNLOAD_TABLE.get(downloadFileKey);
					// An old entry can exist only if randomUUID repeats a key; it is then
					// replaced, and the replacement is logged.
					if (old_path != null) {
						STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DownLoadTable update. key:"
								+ downloadFileKey + ", old_path:" + old_path + ", new_path:" + path);
						DOWNLOAD_TABLE.remove(downloadFileKey);
					}
					DOWNLOAD_TABLE.put(downloadFileKey, path);
				}
			} catch (java.io.FileNotFoundException ex) {
				throw new SJcFileUtyException(ex, "107033");
			} finally {
				SJcFileUtyLockManager.release(objFrom);
			}
		}
		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return downloadFileKey;
	}

	// ------------------------------------------------------------------------
	/**
	 * 取得 ダウンロードファイル PATH
	 * 
	 * @param downloadKey
	 *            String キー
	 * @exception SJcException
	 * @return String 結果ダウンロードファイル パッス
	 */
	public static String getDownloadFile(String downloadKey) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getDownloadFile";
		// Looks up the full path registered by setDownloadFile. An unknown or removed key returns
		// null rather than throwing, and the stored path is returned without checking that the
		// file still exists.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - downloadKey:" + downloadKey);

		// パラメータ検査
		if (downloadKey == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107035");
		}

		// ファイル CHECK
		String path;
		synchronized (DOWNLOAD_TABLE) {
			path = DOWNLOAD_TABLE.get(downloadKey);
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return path;
	}

	// ------------------------------------------------------------------------
	/**
	 * 削除 ダウンロードファイル
	 * 
	 * @param downloadKey
	 *            String キー
	 * @exception SJcException
	 */
	public static void deleteDownloadFile(String downloadKey) throws SJcException {

		// start log
		String LOG_SUBTITLE = "deleteDownloadFile";
		// Forgets a key; the file itself is not deleted. Removing an unknown key does nothing.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - downloadKey:" + downloadKey);

		// パラメータ検査
		if (downloadKey == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is null.");
			throw new SJcFileUtyParameterException("107035");
		}

		// ダウンロードテーブルから削除する
		synchronized (DOWNLOAD_TABLE) {
			DOWNLOAD_TABLE.remove(downloadKey);
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	// ------------------------------------------------------------------------
	/**
	 * 取得 送出ストリーム
	 * 
	 * @param path
	 *            String パッス
	 * @return OutputStream 結果送出ストリーム
	 */
	public static OutputStream getOutStream(String path) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getOutStream";
		// Opens an output stream on path exactly as given, with no data-root prefix, no '..' test
		// and no path lock. The caller owns the stream and must close it. A null path gives
		// 107019, and open failures give 107017.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - path:" + path);

		// パラメータ検査
		if (path == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "path:" + path);
			throw new SJcFileUtyParameterException("107019");
		}

		OutputStream stream = null;
		try {
			SJcFileInterface inf = PROCESSOR.getSJcFile(path);
			stream = inf.getOutputStream();
		} catch (Exception e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			throw new SJcFileUtyException(e, "107017");
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return stream;
	}

	// ------------------------------------------------------------------------
	/**
	 * 取得 入力ストリーム
	 * 
	 * @param path
	 *            String パッス
	 * @return InputStream 結果入力ストリーム
	 */
	public static InputStream getInStream(String path) throws SJcException {

		// start log
		String LOG_SUBTITLE = "getInStream";
		// Opens an input stream on path as given, under the same rules as getOutStream: no prefix,
		// no name check and no lock, and the caller closes the stream. A null path gives 107018,
		// and open failures give 107017.
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start." + " - path:" + path);

		// パラメータ検査
		if (path == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "path:" + path);
			throw new SJcFileUtyParameterException("107018");
		}

		InputStream stream = null;
		try {
			SJcFileInterface inf = PROCESSOR.getSJcFile(path);
			stream = inf.getInputStream();
		} catch (Exception e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			throw new SJcFileUtyException(e, "107017");
		}

		// 終了ログ
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return stream;
	}

	// ------------------------------------------------------------------------
	/**
	 * ファイル存在CHECK
	 * 
	 * @param path
	 *            String ファイルパッス
	 * @return boolean
	 */
	public static boolean exists(String path) {

		// Resolves path relative to the data folder: SN_DataPath from SJcEnvUty, then 'data', then
		// path appended directly. 'cfg', a separator and 'a.txt' therefore check the same layout
		// that loadText('cfg', 'a.txt') reads. There is no name check and no lock.
		String dataPath = concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String validPath = dataPath + path;

		SJcFileInterface file = PROCESSOR.getSJcFile(validPath);
		return file.exists();
	}

	// ------------------------------------------------------------------------
	/**
	 * 取得 ファイルサイズ
	 * 
	 * @param dir
	 *            String ファイルディレクトリ
	 * @param filename
	 *            String ファイル名
	 * @return long 結果ファイルサイズ（Byte）
	 */
	public static long getFileSize(String dir, String filename) {

		// Size in bytes from getLength on the data path. The -1 starting value is always replaced,
		// so the result is whatever getLength reports for any path, including a missing file.
		// Names are not checked.
		long ret = -1;
		String path = getFileALLPath("data", dir, filename);
		SJcFileInterface file = PROCESSOR.getSJcFile(path);
		ret = file.getLength();

		return ret;
	}

	// ------------------------------------------------------------------------
	/**
	 * ディレクトリ作成
	 * 
	 * @param dir
	 *            String ディレクトリ
	 * @return boolean
	 */
	public static boolean makeDirectory(String dir) {

		// Creates data/dir and any missing parents, and returns the mkdirs result as reported by
		// the file backend; dir is not checked for '..'.
		String dataPath = concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String validPath = concatFolderPath(dataPath, dir);

		SJcFileInterface file = PROCESSOR.getSJcFile(validPath);
		boolean ret = file.mkdirs();

		return ret;
	}

	// ------------------------------------------------------------------------
	/**
	 * ディレクトリ作成(absolutePath)
	 * 
	 * @param dir
	 *            String ディレクトリ
	 * @return boolean
	 */
	public static boolean makeDirectoryAbsolutePath(String dir) {

		// The same as makeDirectory, but dir is used as given, without the data root prefix.
		SJcFileInterface file = PROCESSOR.getSJcFile(dir);
		boolean ret = file.mkdirs();

		return ret;
	}

	// ------------------------------------------------------------------------
	/**
	 * ファイル存在CHECK (absolutePath)
	 * 
	 * @param path
	 *            String ファイルパッス
	 * @return boolean
	 */
	public static boolean existsAbsolutePath(String path) {

		// Checks existence at path exactly as given, without the data root prefix.
		SJcFileInterface file = PROCESSOR.getSJcFile(path);
		return file.exists();
	}

	// ------------------------------------------------------------------------
	/**
	 * ファイルの上階がディレクトでない場合、上階ディレクトを作成する
	 * 
	 * @param inf
	 *            SJcFileInterface ファイルオブジェクト
	 * @return boolean 結果
	 */
	private static boolean makeParentDirectory(SJcFileInterface inf) {
		// Returns false when the parent has no path, true when the parent already exists, and
		// otherwise the mkdirs result. The callers in this class ignore the result and go on to
		// open the file.
		boolean ret = true;
		SJcFileInterface parent = inf.getParent();
		String parentPath = parent.getPath();
		if (parentPath == null) {
			return false;
		}
		if (!parent.exists()) {
			ret = parent.mkdirs();
		}
		return ret;
	}
}
