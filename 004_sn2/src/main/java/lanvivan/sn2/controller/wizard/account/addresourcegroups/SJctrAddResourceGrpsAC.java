/*
 * Runs, in order, a list of reflective method calls prepared for adding resource groups, appending
 * the lock id as a trailing long argument to each. Each map in dataList names a target class, a
 * method name, parameter types and arguments; applyStart looks the method up, invokes it and stops
 * at the first failure. A failure records an SJctrError chosen from the type of the thrown cause,
 * while full success stores the last call's return value with setApplyResult. setApplyList must be
 * called with an ArrayList before the apply runs.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNoMatchDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

public class SJctrAddResourceGrpsAC extends SJctrApplyController
{
	
	/**
	 * Each map is read under KEY_METHOD_NAME, KEY_PARAM_CLASS, KEY_PARAM and KEY_OBJECT; the
	 * parameter-type and argument arrays must be non-null.
	 */
	List<Map<String,Object>> dataList = null;
	List<SJctrError> result = null;
	/** ADTログ情報 */
	private List<SJctrAccAdtLogData> adtLogData = new ArrayList<SJctrAccAdtLogData>();
	
	public static final int INDEX_ID 			= 1;
	public static final int INDEX_GRP_NAME 		= 0;
	public void setApplyList(List<Map<String,Object>> addUsersData)
	{
		this.dataList = addUsersData;
	}

	
	@Override
	public ArrayList<?> getSetList()
	{
		// The cast requires the list passed to setApplyList to be an ArrayList; any other List
		// implementation throws ClassCastException here.
		return (ArrayList<?>) dataList;
	}
	/**
	 * @return ADTログ情報
	 */
	public List<SJctrAccAdtLogData> getAdtLogData() {
		return this.adtLogData;
	}

	/**
	 * @param adtLogData ADTログ情報
	 */
	public void setAdtLogData(List<SJctrAccAdtLogData> adtLogData) {
		this.adtLogData = adtLogData;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		
		SJctrLogUty logUty = new SJctrLogUty();
		
		logUty.setTitle(this.title);
		
		String strLogSubTitle = "applyStart";
		// 最後に呼び出したメソッドの戻り値
		Object resultObject = null;
		
		boolean bResult = true;
		
		logUty.putlog(strLogSubTitle, "start");	
		
		// A null list logs and sets an error without running the loop; an empty list skips the
		// loop and leaves bResult true, so setApplyResult receives null.
		if(this.dataList == null)
		{
			logUty.putlog(strLogSubTitle
						, "[Logic Error]Contact Data List is Empty"
						, null
						, 40000);
			
			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);		
			bResult = false; 
		}
		if ( bResult )
		{
			
			for(Map<String, Object> map: this.dataList){
				
				String methodName = (String)map.get("KEY_METHOD_NAME");
				Class<?>[] paramClassTmp = (Class<?>[])map.get("KEY_PARAM_CLASS");
				// The arrays are widened by one slot for the lock id. For example, types {String,
				// int} become {String, int, long}, and the lock id is placed at argument index 2,
				// so every target method must declare a trailing long parameter.
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
				for(int i = 0; i < paramClassTmp.length; i++){
					paramClass[i] = paramClassTmp[i];
				}
				/** 最後の引数にロックIDを追加(Long型固定) */
				paramClass[paramClassTmp.length] = long.class;
				Class<?> uty = (Class<?>)map.get("KEY_OBJECT");
				Object[] paramsTmp = (Object[])map.get("KEY_PARAM");
				Object[] params = new Object[paramsTmp.length + 1];
				for(int i = 0; i < paramsTmp.length; i++){
					params[i] = paramsTmp[i];
				}
				// The lock id is boxed into the Object array, and Method.invoke unboxes it for the
				// long parameter.
				params[paramsTmp.length] = this.getLockId();
				
				Method method = null;
				try{
					// getMethod finds only public methods, including inherited ones; a lookup
					// failure sets an error and break skips all remaining entries.
					method = uty.getMethod(methodName, paramClass);					
				}catch(Exception e){
					logUty.putlog(strLogSubTitle
								, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")"
								, e, 40000);
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}
				try{
					// The Class object itself is passed as the receiver, which Method.invoke
					// ignores for static methods. resultObject is overwritten on each pass, so
					// only the last return value survives.
					resultObject = method.invoke(uty,params);
				}catch(InvocationTargetException ex){
					// Wraps the target's own exception as a cause, so every test below checks
					// err.getCause(), the exception the invoked method threw.
					RuntimeException err = (RuntimeException)new RuntimeException().initCause(ex.getCause());
					logUty.putlog(strLogSubTitle
								, "[Logic Error]Method invoke() is failed" 
								+ "(" 	+ method.getName() 
								+ ":" 	+ err.getCause().getClass().getSimpleName() + ")"
								, err.getCause(), 40000);
					// The specific exception types are tested before the SJcException branch, so
					// if they extend SJcException they still get their own error codes.
					if(err.getCause() instanceof SJcNotFoundGroupException){
						SJctrError error = new SJctrError(2, 22, 107011);
						setError(error);
					}else if(err.getCause() instanceof SJcNoMatchDataException){
						logUty.putlog(strLogSubTitle
								, "[NoMatchData]Method invoke() is failed" 
								+ "(" 	+ method.getName() 
								+ ":" 	+ err.getClass().getSimpleName() + ")"
								, err, 40000);
						// [処理済み未定義エラー]
						SJctrError error = new SJctrError(201, 22, 106059);
						setError(error);
					}else if(err.getCause() instanceof SJcTypeErrorException){
						logUty.putlog(strLogSubTitle
								, "[TypeError]Method invoke() is failed" 
								+ "(" 	+ method.getName() 
								+ ":" 	+ err.getClass().getSimpleName() + ")"
								, err, 40000);
						// [処理済み未定義エラー]
						SJctrError error = new SJctrError(201, 22, 106058);
						setError(error);
					}else if(err.getCause() instanceof SJcCommunicationErrorException){
						logUty.putlog(strLogSubTitle
								, "[CommunicationError]Method invoke() is failed" 
								+ "(" 	+ method.getName() 
								+ ":" 	+ err.getClass().getSimpleName() + ")"
								, err, 40000);
						// 処理済み未定義エラー(通信関連)
						SJctrError error = new SJctrError(201, 22, 208003);
						setError(error);
					}else if(err.getCause() instanceof SJcException){
						logUty.putlog(strLogSubTitle
								, "[CommunicationError]Method invoke() is failed" 
								+ "(" 	+ method.getName() 
								+ ":" 	+ err.getClass().getSimpleName() + ")"
								, err, 40000);
						// 詳細追加エラー
						SJcException e = (SJcException)err.getCause();
						SJcMessage msg = e.getMsg();
						if(msg != null){
							// The error code comes from the message IDs parsed as integers; a
							// non-numeric ID throws NumberFormatException, which leaves applyStart
							// uncaught.
							SJctrError error = new SJctrError(
									Integer.parseInt(msg.getFunctionID()), 
									Integer.parseInt(msg.getModuleID()), 
									Integer.parseInt(msg.getMsgID()));
							setError(error);
						}else{
							SJctrError error = new SJctrError(2, 22, 107010);
							setError(error);
						}
					}else{
						SJctrError error = new SJctrError(2, 22, 107010);
						setError(error);
					}
					bResult = false;
					break;
				}catch(Exception e){
					logUty.putlog(strLogSubTitle
								, "[Logic Error]Method invoke() is failed" 
								+ "(" 	+ method.getName() 
								+ ":" 	+ e.getClass().getSimpleName() + ")"
								, null, 40000);
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}
			}
			
			
		}
		// The apply result is stored only when every entry succeeded.
		if( bResult )
		{
			setApplyResult(resultObject);
		}	
		logUty.putlog(strLogSubTitle, "end");	
	}

	@Override
	protected List<SJctrError> getResultData() {
		return result;
	}

	/**
	 * 結果出力可能判定.
	 * トランザクションの結果が出力可能かどうかを判定する.<br>
	 * @return true:表示可能 false:表示不可能
	 */
	@Override
	public boolean hasApplyResult(){
		boolean bRet = false;
		
		// Reports a displayable result only when result is non-null.
		if(result != null){
			bRet = true;
		}
		
		return bRet;
	}

	 /**
	  * {@inheritDoc}
	  */
	 @Override
	 public int getLeadTime(){
		 // The lead time is fixed at 1, whatever the number of entries in dataList.
		 int leadTime = 1;

		 return leadTime;
	 }


}
