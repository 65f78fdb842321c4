package lanvivan.client.openldevguard.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

/**
 * <p>ApplicationProperties class implementation file.</p>
 *
 */
public abstract class ApplicationProperties {

	/**
	 * base directory path of this library.
	 */
	public final static String BASE_DIRECTORY = ".webconsole";

	private Properties mpptProperties;

	/**
	 * Constructs an instance of this class.
	 */
	public ApplicationProperties() {
		this(null);
	}

	/**
	 * Constructs an instance of this class.
	 * @param pptProperties default application properties (<code>null</code> if no default properties)
	 */
	public ApplicationProperties(Properties pptProperties) {
		// A private copy is made so later loads and sets never write into the caller's default
		// Properties.
		mpptProperties = new Properties();

		if( pptProperties != null ){
			// propertyNames also walks the defaults chained inside the given Properties, so those
			// are flattened into the copy.
			Enumeration enmPropertyNames = pptProperties.propertyNames();
			while( enmPropertyNames.hasMoreElements() ){
				String sName = (String)enmPropertyNames.nextElement();
				String sValue = pptProperties.getProperty(sName);
				mpptProperties.setProperty(sName, sValue);
			}
		}
	}

	/**
	 * Gets the name of this application property file.
	 * @return the name of this application property file
	 */
	public abstract String getPropertyFileName();

	/**
	 * Gets file header to be added when saving application properties.
	 * @return header text
	 * @see ApplicationProperties#store()
	 */
	public abstract String getPropertyFileHeader();

	/**
	 * Get the value of a property. If there is no property with specified name, the given default value will be returned.
	 * @param sKey the property key
	 * @param sDefault default value to be returned in case the value with given property was not found
	 * @return the value which specified property is set, unless no this property, the default value
	 */
	public final String getProperty(String sKey, String sDefault){
		String sResult = getProperty(sKey);
		if( sResult == null )
			sResult = sDefault;

		return sResult;
	}

	/**
	 * Get the value of a property.
	 * @param sKey the property key
	 * @return the value which specified property is set, unless no this property, <code>null</code>
	 */
	public final String getProperty(String sKey){
		return mpptProperties.getProperty(sKey);
	}

	/**
	 * Print this property set to <code>PrintStream</code> object out. 
	 * @param out PrintStream which properties destination
	 */
	public final void list(PrintStream out){
		mpptProperties.list(out);
	}

	/**
	 * Print this property set to <code>PrintWriter</code> object out. 
	 * @param out PrintWriter which properties destination
	 */
	public final void list(PrintWriter out){
		mpptProperties.list(out);
	}

	/**
	 * Loads properties from file which found in this application properties directory
	 * to this property set. File name is obtained from getPropertyFileName().
	 * <p>
	 * If there is any property within file loaded by this method which have the same key
	 * as an internal property exists in this property set, the internal one will be
	 * overwrite by new one.
	 * </p>
	 */
	public final synchronized void load() throws IOException {
		/* 読み込むプロパティーファイル */
		File fileAppProperties = getPropertyFile();

		/* ファイルから読み込む設定値 */
		Properties pprCurrentProperties = new Properties();

		/* プロパティーファイルが存在する場合のみ現在の設定値を保持(存在しない場合は現在の設定値が初期値になる) */
		if( fileAppProperties.exists() ){
			// If load throws, the stream is still closed and no file value has been applied
			// yet.
			FileInputStream fisAppProperties = new FileInputStream(fileAppProperties);
			try {
				pprCurrentProperties.load(fisAppProperties);
			} finally {
				fisAppProperties.close();
			}

			/* 読み込んだ値を現在の設定値に上書きする */
			Enumeration enmPropertyNames = pprCurrentProperties.propertyNames();
			// File values overwrite keys already held, including defaults from the constructor;
			// keys absent from the file are kept.
			while( enmPropertyNames.hasMoreElements() ){
				String sName = (String)enmPropertyNames.nextElement();
				String sValue = pprCurrentProperties.getProperty(sName);
				setProperty(sName, sValue);
			}
		}
	}

	/**
	 * Returns an enumeration of all properties within this property set.
	 * @return an enumeration of all properties
	 */
	public final Enumeration propertyNames(){
		return mpptProperties.propertyNames();
	}

	/**
	 * Set new property to this property set.
	 * @param sKey the property key
	 * @param sValue property value to be set
	 * @return the previous value which this property set had, or <code>null</code> if did not have.
	 */
	public final synchronized Object setProperty(String sKey, String sValue){
		return mpptProperties.setProperty(sKey, sValue);
	}

	/**
	 * Saves all properties currently held in this property set to file in the application
	 * property directory, named by getPropertyFileName().
	 * <p>If file to be stored exists, it will be overwrite.</p>
	 */
	public final synchronized void store() throws IOException {
		/* プロパティーファイルに付けるヘッダー */
		String sAppPropertyFileHeader = getPropertyFileHeader();

		/* プロパティーファイル/ディレクトリをセットアップする */
		File fileAppProperties = getPropertyFile();
		// The directory under the user home is created on first store; the results of mkdirs and
		// createNewFile are not checked, so failure shows up as an IOException when the stream
		// opens.
		File dirAppProperties = fileAppProperties.getParentFile();
		if( !dirAppProperties.exists() )
			dirAppProperties.mkdirs();

		/* ファイルが存在しない場合は生成する */
		if( !fileAppProperties.exists() )
			fileAppProperties.createNewFile();

		/* 新規にストリームをオープンし，プロパティーの保存を行う */
		FileOutputStream fosAppProperties = new FileOutputStream(fileAppProperties);
		// The whole set is rewritten, so keys removed through remove disappear from the file too.
		try {
			mpptProperties.store(fosAppProperties, sAppPropertyFileHeader);
		} finally {
			fosAppProperties.close();
		}
	}

	/**
	 * Remove property from this property set.
	 * @param objKey the property key
	 * @return property corresponding to objKey
	 */
	public final Object remove(Object objKey){
		return mpptProperties.remove(objKey);
	}

	/**
	 * Get the path of application property directory.
	 * @return the absolute path of this application property directory
	 */
	public final String getPropertyDirectoryPath(){
		StringBuffer sbAppDirectoryPath = new StringBuffer();
		// The path is user.home plus BASE_DIRECTORY and does not depend on the subclass; only the
		// file name differs between subclasses.
		sbAppDirectoryPath.append(System.getProperty("user.home"))
		                  .append(File.separator)
		                  .append(ApplicationProperties.BASE_DIRECTORY);

		return sbAppDirectoryPath.toString();
	}

	/**
	 * Get file object of this application properties.
	 * @return application properties file object
	 */
	private File getPropertyFile(){
		/* プロパティーファイルの保存ファイルのセットアップを行う */
		String sPropertyFileName = getPropertyFileName();
		String sDirectoryPath = getPropertyDirectoryPath();
		// Subclasses sharing a file name share one file.
		File fileAppProperties = new File(sDirectoryPath, sPropertyFileName);

		return fileAppProperties;
	}
}
