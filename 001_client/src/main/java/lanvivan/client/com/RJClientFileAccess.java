/*
 * Reads and writes local files for the client, recording the outcome of the text and byte
 * operations in errorCode, which callers read with getLastError right after the call. Text reading
 * joins lines with CRLF, while text writing splits the string into lines again and writes them
 * with the platform line separator. The write encoding comes from file.encoding, or is SJIS for
 * one start-parameter combination. Byte writing takes its path per call rather than using the
 * constructor's file.
 */
package lanvivan.client.com;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataStartParam;

/**
 * ローカルファイルアクセスクラス
 */

public class RJClientFileAccess implements RJcConst{

	/**	指定されたファイル	*/
	private File selectedFile = null;

	/**	最終エラーコード	*/
	private int errorCode = 0;

	/**	ファイル読み込みエラー(Reader処理)	*/
	public static final int FILEIO_READ_ERROR = 56000;

	/**	10進形式	ファイル書き出しエラー(Writer処理)	*/
	public static final int FILEIO_WRITE_ERROR = 56500;

	/**	10進形式	File Not Found		*/
	public static final int FILE_NOTFOUND_ERROR = 55005;

	/**	その他エラー	*/
	public static final int OTHER_ERROR = 7440;	/*JSTD_Unexpected	*/

	/**	ファイル書き出しエラー(Open)	*/
	public static final int FILETRN_OPEN_ERR = 6022;	/*TXTOUT_OpenErr*/

	/**	ファイル書き出しエラー(Write)	*/
	public static final int FILETRN_WRITE_ERR = 6094;	/*TXTOUT_WriteErr*/

	/**	ファイル書き出しエラー(Close)	*/
	public static final int FILETRN_COMP_ERR = 6091;	/*TXTOUT_CompErr*/

	/**	ファイルアクセスエラー	*/
	public static final int FILETRN_ACCESS_ERR = 6023;	/*TXTOUT_Unexpected*/

	/**	その他エラー	*/
	public static final int FILETRN_OTHER_ERR = 7440;	/*TXTOUT_Unexpected*/

	/**	ファイルが存在する状態を表す戻り値	*/
	public static final int FILE_EXIST = 59013;

	/** バッファWriter文字列*/
	private String Buf_Writer = "SJIS";

	/**	コンストラクタ(ファイルを指定)	*/
	public RJClientFileAccess(File targetFile){
		// getStringFromFile and saveStringToFile use this file; the no-argument constructor leaves
		// it null, so both of them fail with FILETRN_OTHER_ERR.
		selectedFile = targetFile;
		errorCode = 0;
	}

	/**	コンストラクタ	*/
	public RJClientFileAccess(){
	}

	/**
	 * ファイル読み込み（ＳＭＬ）
	 *
	 * @return	読み込みデータ		(取得OK：読み込みデータをStringで返す, 取得失敗：NULL)
	 */
	public String getStringFromFile(){

		//未指定の場合終了
		if(selectedFile == null){
			// FILETRN_OTHER_ERR has the same value as OTHER_ERROR (7440), so a caller cannot tell
			// this case from an unexpected exception.
			errorCode = FILETRN_OTHER_ERR;
			return null;
		}

		//初期化
		errorCode = 0;

		BufferedReader br = null;

		String rtnString = null;
		try{
			// FileReader decodes with the platform default charset, which may differ from the
			// encoding saveStringToFile wrote with.
			br = new BufferedReader(new FileReader(selectedFile));
			StringBuffer buf = new StringBuffer("");
			String strRecord = null;
			while((strRecord = br.readLine()) != null){
				buf.append(strRecord);
				// Every line gets CRLF, including the last, so a file holding "a\nb" returns
				// "a\r\nb\r\n", and an empty file returns "".
				buf.append("\r\n");
			}

			rtnString = buf.toString();

		}catch (FileNotFoundException e1){
			errorCode = FILE_NOTFOUND_ERROR;

		}catch (IOException e2){
			errorCode = FILEIO_READ_ERROR;

		}catch (Exception e3){
			errorCode = OTHER_ERROR;
			e3.printStackTrace();

		}finally{
			try{
				if(br != null) br.close();
				br = null;

			}catch (IOException e4){
				// A failure while closing discards text already read, so the method returns null
				// even though reading succeeded.
				errorCode = FILEIO_READ_ERROR;
				rtnString = null;

			}catch (Exception e5){
				errorCode = OTHER_ERROR;
				rtnString = null;
				e5.printStackTrace();
			}
		}

		return rtnString;
	}

	/**
	 * ファイル書き込み（ＳＭＬ）
	 *  ※エラーコードを取得するときは、getLastError()
	 *
	 *
	 * @param	saveStr	保存する文字列
	 * @return	true：正常終了, false：失敗
	 */
	public boolean saveStringToFile(String saveStr){

		//初期化
		if(saveStr == null || selectedFile == null){
			// Null input returns false before any file is opened, so an existing file is left
			// untouched.
			errorCode = FILETRN_OTHER_ERR;
			return false;
		}

		//初期化
		errorCode = 0;
		boolean ret = true;

		BufferedWriter bw = null;
		BufferedReader br = null;
		try{

			//BufferedWriterの文字コードをシステムプロパティから取得する
			String bufCode = System.getProperty("file.encoding");

			//ベンダーIDが99かつ起動言語が2の場合はバッファの文字コードを固定（SJIS）
			RJDataStartParam startParam = RJDataControl.getDataControl().getStartParamClass();
			int vendor_id = startParam.getVenderID();
			int boot_lang = startParam.getBootLanguage();
			// With vendor 99 and boot language 2, SJIS replaces the system property value.
			if( vendor_id == 99 && boot_lang == 2 ){
				//バッファエンコードを固定
				bufCode = this.Buf_Writer;
			}

			RJCom.putLog("[ClientFileAccess]", "[OutPutEncorder]" , bufCode , 0);

			//OutputStreamWriterかBufferedWriterか
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(selectedFile), bufCode) );

			//StringBufferからBufferedReaderを作成し、読み込みながら書き出し
			br = new BufferedReader(new StringReader(saveStr));
			int readStrNum = 0;
			String strRecord = null;
			// readLine splits on \n, \r or \r\n, and newLine writes line.separator. So "a\r\nb"
			// becomes a, separator, b, separator, a trailing break adds no blank line, and an
			// empty string leaves the file truncated to zero bytes.
			while((strRecord = br.readLine()) != null){
				readStrNum = strRecord.length();
				bw.write(strRecord, 0, readStrNum);
				bw.newLine();
			}

		}catch (IOException e2){
			errorCode = FILEIO_WRITE_ERROR;
			ret = false;

		}catch (Exception e3){
			errorCode = OTHER_ERROR;
			ret = false;
			e3.printStackTrace();

		}finally{
			try{
				if(br != null) br.close();
				br = null;

			}catch (IOException e5){
				errorCode = FILEIO_READ_ERROR;
				ret = false;

			}catch (Exception e6){
				errorCode = OTHER_ERROR;
				ret = false;
				e6.printStackTrace();
			}

			// The writer is closed after the reader; closing flushes its buffer, so a write error
			// may first appear here, setting FILEIO_WRITE_ERROR and returning false.
			try{
				if(bw != null) bw.close();
				bw = null;

			}catch (IOException e4){
				errorCode = FILEIO_WRITE_ERROR;
				ret = false;

			}catch (Exception e5){
				errorCode = OTHER_ERROR;
				ret = false;
				e5.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * ファイル書き込み（ＤＲＴ）
	 *  ※エラーコードを取得するときは、getLastError()
	 *
	 * @param	strFileName	ファイル名
	 * @param	saveData		保存するデータ（byte型）
	 * @return	true：正常終了, false：失敗
	 */
	public boolean saveReadDataToFile(String strFileName,byte[] saveData){
		//初期化
		if(strFileName == null || saveData == null){
			errorCode = FILETRN_OTHER_ERR;
			return false;
		}

		//初期化
		FileOutputStream fos = null;
		boolean bRet = true;
		errorCode = 0;
		try{
			// An existing file is overwritten; a path that cannot be opened raises
			// FileNotFoundException, mapped to FILEIO_WRITE_ERROR.
			fos = new FileOutputStream(strFileName);
			fos.write(saveData);
		}catch(FileNotFoundException e1){			//--- ＯＰＥＮエラーはここで補足する ---
			errorCode = FILEIO_WRITE_ERROR;
			bRet = false;
		}catch(IOException e2){
			errorCode  = FILEIO_WRITE_ERROR;
			bRet = false;
		}catch(SecurityException e3){
			// A denied write is reported as FILETRN_WRITE_ERR (6094) instead of an I/O code.
			errorCode  = FILETRN_WRITE_ERR;			//「ファイル書き込みエラー」として返す
			bRet = false;
		}catch(Exception e4){
			errorCode = FILETRN_OTHER_ERR;
			bRet = false;
			e4.printStackTrace();
		}finally{
			try{
				if(fos != null) fos.close();
				fos = null;
			}catch (IOException e5){
				errorCode  = FILEIO_WRITE_ERROR;
				bRet = false;
			}catch (Exception e6){
				errorCode = FILETRN_OTHER_ERR;
				bRet = false;
				e6.printStackTrace();
			}
		}
		return bRet;
	}

	/**
	 * エラーコード取得
	 * 		データ返却以外で何か問題があった場合にエラーコードを取得
	 *
	 * @return	エラーコード
	 */
	public int getLastError(){
		// Gives the code from the last method that set it, 0 after a successful read or write.
		// checkFileExist never changes it.
		return errorCode;
	}

	/**
	 *  ファイルExistチェック
	 *
	 * @param	f_name	ファイル名(フルパス)
	 * @return	ステータスコード
	 * 				[normal]	FILE_EXIST	ファイルが存在する
	 * 				[abend]
	 *					0	ファイルが存在しない
	 *
	 */
	public int checkFileExist(String f_name){
		// Returns 0 both for a null name and for a missing path. File.exists is also true for
		// directories.
		int stat = 0;
		if(f_name != null){
			File f = null;
			f = new File(f_name);
			if(f.exists()){
				stat = FILE_EXIST;
			}
		}
		return stat;
	}

	/**
	 * ファイルExistチェック
	 *
	 * @param	f	ファイルオブジェクト
	 * @return	true:ファイルが存在, false:ファイルが存在せず
	 *
	 */
	public boolean isFile(File f){
		// After isFile returns true, getLastError reports FILE_EXIST (59013), which is a status
		// and not an error.
		errorCode = 0;
		if(f == null) return false;

		if(f.exists()){
			errorCode = FILE_EXIST;
			return true;
		}else{
			return false;
		}
	}

}
