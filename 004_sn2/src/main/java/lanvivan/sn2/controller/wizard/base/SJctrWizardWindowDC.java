/*
 * Drives a wizard window that steps through sub-wizard pages and collects their results into one
 * task that is queued when the user applies. The crumb-trail model (COM_CRUMB) holds the wizard's
 * position and decides whether next, back, finish or apply is allowed, and the child model
 * (COM_CHILD) is told which display to show after each move. Adding a sub-wizard takes a lock
 * through the owner's model agent and records its resource-group bits. apply() stamps the union of
 * those bits on the task, and finish() releases the locks, removes the sub-wizards and pages, and
 * resets the dialogs the wizard used. A cache map created in initProxy is shared with the proxy,
 * so entries written through either one are visible to both.
 */
package lanvivan.sn2.controller.wizard.base;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcBitSetUty;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageExchanger;
import lanvivan.sn2.controller.com.SJctrQueueBox;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.confirm.SJctrConfirmDC;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;

/**
 * ウィザードDC
 */
public final class SJctrWizardWindowDC
    extends SJctrDataController
{
/** DisplayID */
    public static final int DISP_ID = 0x01000000;

/** 子DC用DataObjectModel名 */
    public static final String COM_CHILD = "COM_CHILD";
/** パン屑リスト表示用DataObjectModel名 */
    public static final String COM_CRUMB = "COM_CRUMB";

    /** 親DC */
    private SJctrDataController parentDC;

/** タスク */
    private SJctrTask mTask;
/** ウィザード開始日時 */
    private long wizardStartTime;
/** キャッシュマップ */
    private Map< String, List< ? > > currentCache;
/** ウィザードで使用されたダイアログのID集合 */
    private Set< Integer > createdDialogSet;
/** ロック集合 */
    private List< BitSet > lockList = new ArrayList<BitSet>();
/** Pages registered with the window (input, confirm and their dialogs); they end with it */
    private List< SJctrRelatedDispDataObject > pageList = new ArrayList< SJctrRelatedDispDataObject >( );

/** コンストラクタ */
    public SJctrWizardWindowDC( ) throws SJcException
    {
        super( DISP_ID );
        this.initDataModel( );
        this.initListener( );
        // The start time must be set before makeTask, because makeTask copies it into each new
        // task, including those rebuilt by cancelFinish.
        this.wizardStartTime = System.currentTimeMillis();
        this.makeTask();
    }

/** 作成中の情報をクリア */
    public void abort( )
    {
        // After abort, getTask returns null until makeTask is called again, and the crumb model
        // and data are reset.
        this.mTask = null;
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        crumbModel.abort();
        this.clearData( );
    }

/** 確認用データの登録 */
    public void addConfirmData(
        SJctrApplyController ac,
        SJctrRelatedDispDataObject related
    )
    {
        SJctrUserController uc = this.getOwner( );
        SJctrDataController confirmDataController = uc.getDataController( related );
        // A related display whose controller is not a confirm data controller is ignored, and the
        // task is left unchanged.
        if ( !( confirmDataController  instanceof SJctrConfirmDataController ) ) {
            return;
        }

        // The confirm controller is given this window's proxy, so it reads and writes the same
        // cache map.
        confirmDataController.setProxy( this.getProxy( ) );
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        // Precondition: the current crumb page must be the confirm page, because the cast assumes
        // a SJctrConfirmDC.
        SJctrConfirmDC confirmDc = ( SJctrConfirmDC )crumbModel.getNowWizardDataController( );
        confirmDc.addConfirmDataController( related );
        this.mTask.add( ac, ( SJctrConfirmDataController )confirmDataController );
    }

/** サブウィザード情報追加 */
    public boolean addSubWizard(
        Class< ? extends SJctrSubWizard > cls
    )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        boolean addResult = crumbModel.addSubWizard( cls );

        // A lock is taken only when the crumb model accepted the sub-wizard, and each accepted add
        // appends one entry to lockList.
        if ( addResult ) {
            SJctrSubWizard wiz = this.getSubWizard( cls );
            this.setDKCLock( wiz );
        }

        return addResult;
    }

/** サブウィザードを外部から取得する */
    public SJctrSubWizard getSubWizard(
        Class< ? extends SJctrSubWizard > cls
    )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        return crumbModel.getSubWizard( cls );
    }

    /**
     * 履歴を表示可能かどうかを取得する。<br>
     * @return 履歴表示可否(true:可/false:否)
     */
    public boolean isHistoryAccept(){
        SJctrUserController uc = this.getOwner();
        SJctrQueueBox queue = uc.getQueueBox();
        return queue.isHistoryAccept();
    }


/** 実施 */
    public boolean apply( ) throws SJcException
    {
        boolean result = this.getCrumbTrailModel().isApply();
        if ( result ) {
            SJctrUserController uc = this.getOwner( );
            SJctrQueueBox queue = uc.getQueueBox();
            // The resource groups are stamped on the task just before it is queued, so they cover
            // every sub-wizard added up to this point.
            BitSet lockBit = this.getResourceGroupIdSet();
            this.mTask.setResourceGroupId(lockBit);
            queue.addTask( this.mTask );
        }
        return result;
    }

/** 戻る */
    public boolean back( )
    {
        boolean result = this.getCrumbTrailModel().isBack();
        if ( result ) {
            SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel();
            SJctrWizardChildModel childModel = this.getChildModel();
            crumbModel.doBack();
            // The child display is updated only after doBack has moved the crumb position, so it
            // shows the new current page.
            childModel.setNextDisp( crumbModel.getNowDisp( ) );
        }
        return result;
    }

/** 確認 */
    public boolean confirm( )
    {
        boolean result = this.getCrumbTrailModel().isFinish();
        if ( result ) {

            // The unit chosen on the current page is recorded before doFinish moves the position
            // away from it.
            this.setUnitSelect();

            SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel();
            SJctrWizardChildModel childModel = this.getChildModel();

            crumbModel.doFinish();
            childModel.setNextDisp( crumbModel.getNowDisp() );

            SJctrWizardDataController confirm = crumbModel.getNowWizardDataController();
            // The confirm page is built only once. The first finish fetches construct data and
            // fills the task, and a later finish after going back only refreshes the unit
            // selections.
            if ( !confirm.isConstruct() ) {
                // With sub-wizards A then B, the task type comes from A alone, while the action
                // types list both A and B in that order.
                boolean taskNameFlg = false; // 初回のみtaskNameをSETする。
                this.makeSubWizardConstructData();
                SJctrComUtility comUtil = this.getOwner().getComUtility();
                for ( SJctrSubWizard subWizard: crumbModel.getSubWizardList() ) {
                    SJctrGuidance taskNameKey  = subWizard.getTaskNameGuidance();
                    if ( ! taskNameFlg ) {
                        this.mTask.setTypeEn( taskNameKey.getGuidanceEN() );
                        this.mTask.setType( taskNameKey.getGuidance( comUtil ) );
                        taskNameFlg = true;
                    }
                    this.mTask.addActionType( taskNameKey.getGuidance( comUtil ) );
                    this.mTask.addActionTypeEn( taskNameKey.getGuidanceEN( ) );
                    this.mTask.addActionGuidance( taskNameKey );
                    // The unit is cached before constructConfirmData runs, so the confirm data can
                    // read the selection from the cache.
                    this.cacheSubWizardUnit( subWizard );
                    subWizard.constructConfirmData( this );
                }

                // The crumb-trail snapshot is taken after all sub-wizards have built their confirm
                // data.
                SJctrNestedListDataObject crumbTrail =
                    crumbModel.getDataObject( null );
                this.mTask.setCrumbTrail( crumbTrail );

            } else {
                // Here the confirm data already exists, so only the per-confirm-class unit
                // selections on the task are updated.
                for ( SJctrSubWizard subWizard: crumbModel.getSubWizardList() ) {
                    cacheSubWizardUnit( subWizard );
                    Class< ? > key = subWizard.getConfirmClass();
                    String unit = subWizard.getUnitSelect();
                    this.mTask.setUnitSelect( key , unit );
                }
            }
        }

        return result;
    }

    /**
     * サブウィザードの情報からユニットをキャッシュに格納する。
     * @param subWizard サブウィザード
     */
    private void cacheSubWizardUnit(
    		SJctrSubWizard subWizard
	)
    {
        Class< ? > confirmCls = subWizard.getConfirmClass();
        // Nothing is cached when the sub-wizard has no confirm class or no unit selection.
        if (confirmCls == null) return;

        String unit = subWizard.getUnitSelect();
        if (unit == null) return;

    	// The cache key is derived from the confirm class. A one-element list replaces any earlier
    	// entry, so only the latest unit is kept.
    	String key = SJctrConfirmDataController.getConfirmUnitKey( confirmCls );
    	List< String > list = new ArrayList< String >( );
    	list.add( unit );
    	this.getProxy( ).putCache( key, list );
    }

/** サブウィザードのコンストラクトデータをサーバーから取得し、キャッシュに保持する */
    private void makeSubWizardConstructData( )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        // The HashSet merges requests that several sub-wizards share, according to the wrappers'
        // equals, and all of them are fetched in a single call.
        Set< SJctrGetDirectWrapper > directList = new HashSet<SJctrGetDirectWrapper>( );
        for ( SJctrSubWizard subWizard: crumbModel.getSubWizardList() ) {
            directList.addAll( subWizard.getModelDirect() );
        }
        // No server request is made when no sub-wizard asks for construct data.
        if ( directList.size() > 0 ) {
            this.proxy.getDataInf( directList );
        }
    }

/** Finish refused: the input page is shown again, and the next Finish builds the confirm page and the task anew */
    public void cancelFinish( )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        crumbModel.cancelFinish( );
        this.getChildModel( ).setNextDisp( crumbModel.getNowDisp( ) );
        // The fresh task drops the confirm data and names collected by the refused finish, but
        // lockList is kept and is stamped on the task again at apply.
        this.makeTask( );
    }

/** 単一ウィザードをサブウィザード上に追加して確認処理を行う */
    public void singleWizardConfirm( )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        // The single wizard is placed on the crumb trail first, so confirm sees it as a sub-wizard
        // and runs the normal finish path.
        crumbModel.doSingleWizard( );
        this.confirm( );
    }

/** 終了処理。WizardWindowで開いたダイアログの情報を初期化する。 */
    @Override
    public void finish( ) throws SJcException
    {
    	this.mTask = null;
        // Locks are released before the sub-wizards are removed. The owner's lock id is read
        // during the release, so it must still be set.
        this.releaseDKCLock();
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        Collection< SJctrSubWizard > subWizards = crumbModel.getSubWizardList();

        // The sub-wizards are copied into an array first, so that removeSubWizard does not change
        // the collection while it is being iterated.
        SJctrSubWizard[] subs = new SJctrSubWizard[ subWizards.size( ) ];
        subs = subWizards.toArray( subs );
        for ( SJctrSubWizard subWizard: subs ) {
            crumbModel.removeSubWizard( subWizard.getClass( ) );
        }
        // Each page registered through registerDataController is removed from the owner. pageList
        // itself is not emptied here.
        for ( SJctrRelatedDispDataObject page: this.pageList ) {
            this.getOwner( ).removeRelatedDispData( page.uId( ) );
        }

//  ウィザードで使用されたダイアログは、COM_VIEWINFO以外の情報を初期化する。
        if ( createdDialogSet != null ) {

            SJctrUserController uc = this.getOwner();
            if ( uc != null ) {
                for ( Integer dispId: createdDialogSet ) {
                    HashMap< String, Object > ctrlData = uc.getControlData( dispId );
                    // Removing through the iterator strips every control-data entry except
                    // COM_VIEWINFO, so a dialog reused later keeps only its view information.
                    Iterator< String > ite = ctrlData.keySet( ).iterator( );
                    while( ite.hasNext( ) ) {
                        String key = ite.next( );
                        if ( !"COM_VIEWINFO".equals( key ) ) {
                            ite.remove( );
                        }
                    }
                }
            }
            else {
            	this.getLogUty().putlog("finish", "UserController is null.", 40000);
            }
        }
        // The base finish runs last, after the window's own cleanup.
        super.finish();
    }

/** DataController登録時のコールバック関数 */
    public void registerDataController( SJctrRelatedDispDataObject related )
    {

        SJctrUserController uc = this.getOwner();
        if ( uc == null ) {
        	this.getLogUty().putlog("saveDialogSetting", "UserController is null.", 40000);
            return;
        }

        // Both null checks log at level 40000 and return, so nothing is recorded for this display.
        SJctrDataController dc = uc.getDataController( related );
        if ( dc == null ) {
        	this.getLogUty().putlog("saveDialogSetting", "DataController is null.", 40000);
            return;
        }

        // Only wizard pages are linked back to this window and tracked for removal at finish.
        if ( dc instanceof SJctrWizardDataController ) {
            SJctrWizardDataController wizDc = ( SJctrWizardDataController )dc;
            wizDc.setTopWizard( this );
            this.pageList.add( related );
        }

        int dispId = dc.getDisplayId();
        // For the two display kinds tested here, the controller is marked for restore and its
        // display id is remembered, so finish can reset it and isWizardDialog can recognise it.
        if ( isDispKind(dispId, 33554432)
            || isDispKind(dispId, 34603008 ) ) {
            dc.setRestoreFlg( true );

//  DataControllerの再使用を行う。
            if ( this.createdDialogSet == null ) {
                // The set is created lazily, so it stays null until the first matching dialog is
                // registered.
                this.createdDialogSet = new HashSet< Integer >( );
            }
            this.createdDialogSet.add( dispId );
        }

    }

    /** 引数のダイアログがウィザードで使われていたかを判断する。*/
    public boolean isWizardDialog( int dispId ){
        boolean result = false;
        // The result is false while no dialog of those kinds has been registered.
        if ( this.createdDialogSet != null ) {
            result = this.createdDialogSet.contains( dispId );
        }
        return result;
    }

/** 実施可能 */
    public boolean isApply( )
    {
        return this.getCrumbTrailModel( ).isApply( );
    }

/** 戻る可 */
    public boolean isBack( )
    {
        return this.getCrumbTrailModel( ).isBack( );
    }

/** 確認可 */
    public boolean isFinish( )
    {
        return this.getCrumbTrailModel( ).isFinish( );
    }

/** 次可 */
    public boolean isNext( )
    {
        return this.getCrumbTrailModel( ).isNext( );
    }

/** キャッシュを取得 */
    public List< ? > getCache( Class< ? > key )
    {
        // The fully qualified class name is used as the key, so getCache(Class) and
        // getCache(String) with that name reach the same entry.
        return this.getCache( key.getName( ) );
    }

/** キャッシュを取得 */
    public List< ? > getCache( String key )
    {
        // currentCache exists only after initProxy has run. A key that has never been stored
        // returns null.
        return this.currentCache.get( key );
    }

/** サブウィザードの先頭DataControllerを取得 */
    public SJctrWizardDataController getFirstWizardDataController( Class< ? extends SJctrSubWizard > cls )
    {
        return this.getCrumbTrailModel( ).getFirstWizardDataController( cls );
    }

/** 次のDataControllerを取得 */
    public SJctrWizardDataController getNextIndexWizardDataController( )
    {
        return this.getCrumbTrailModel( ).getNextIndexWizardDataController( );
    }

/** 次のDataControllerを取得 */
    public SJctrWizardDataController getNextWizardDataController( )
    {
        return this.getCrumbTrailModel( ).getNextWizardDataController( );
    }

/** 現在のDataControllerを取得 */
    public SJctrWizardDataController getNowWizardDataController( )
    {
        return this.getCrumbTrailModel( ).getNowWizardDataController( );
    }

/** 最初のサブウィザードを取得 */
    public SJctrSubWizard getFirstSubWizard( )
    {
        SJctrSubWizard retSubWiz = null;
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        // The loop returns the first element in the list's iteration order, or null when there are
        // no sub-wizards.
        for( SJctrSubWizard subWiz: crumbModel.getSubWizardList() ) {
            retSubWiz = subWiz;
            break;
        }

        return retSubWiz;
    }

/** サブウィザードを取得 */
    public Class< ? extends SJctrSubWizard > getSubWizard( SJctrWizardDataController wizDc )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        return crumbModel.getSubWizard( wizDc );
    }

/** タスクを取得する */
    public SJctrTask getTask( )
    {
        return this.mTask;
    }

/** タスクを生成する */
    public void makeTask( )
    {
        // Each call replaces the task, and any confirm data or names added to the previous task
        // are discarded.
        this.mTask = new SJctrTask( );
        this.mTask.setWizardStartTime( this.wizardStartTime );
    }

/** 次へ進む */
    public boolean next( )
    {
        boolean result = this.getCrumbTrailModel( ).isNext( );

        if ( result ) {

            // As in confirm, the current page's unit is recorded before doNext changes the current
            // page.
            this.setUnitSelect();

            SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel();
            SJctrWizardChildModel childModel = this.getChildModel();

            crumbModel.doNext( );
            childModel.setNextDisp( crumbModel.getNowDisp( ) );
        }

        return result;
    }

/** キャッシュ登録 */
    public void putCache( Class< ? > key, List< ? > list )
    {
        this.putCache( key.getName( ), list );
    }

/** キャッシュデータを保持する */
    public void putCache( String key, List< ? > list )
    {
        // A later put with the same key overwrites the earlier list.
        this.currentCache.put(  key, list );
    }

/** サブウィザードを削除 */
    public void removeSubWizard( Class< ? extends SJctrSubWizard > cls )
    {
        SJctrWizardCrumbTrailModel crumbModel = this.getCrumbTrailModel( );
        crumbModel.removeSubWizard( cls );
    }

/** ロールバック */
    public void rollback( )
    {
    	SJctrWizardCrumbTrailModel crumbTrail = this.getCrumbTrailModel( );
    	crumbTrail.rollback( );
    }

/** ロールバック処理中かどうかの判断 */
    public boolean isDoRollback( )
    {
    	SJctrWizardCrumbTrailModel crumbTrail = this.getCrumbTrailModel( );
    	return crumbTrail.isDoRollBack( );
    }

/** モデル登録 */
    private void initDataModel( )
    {
        // Both models are registered under fixed names, and getCrumbTrailModel and getChildModel
        // cast them back to these types.
        this.addDataObjectModel( COM_CRUMB, new SJctrWizardCrumbTrailModel( ) );
        this.addDataObjectModel( COM_CHILD, new SJctrWizardChildModel( ) );
    }

/** キャッシュ初期化 */
    @Override
    protected void initProxy( )
	{
		super.initProxy();
		// The same map object is handed to the proxy, so values put through the proxy, as
		// cacheSubWizardUnit does, can be read back with getCache.
		this.currentCache = new HashMap< String, List< ? > >( );
		this.getProxy( ).setCacheMap( this.currentCache );
	}

/** 子モデル情報取得 */
    private SJctrWizardChildModel getChildModel( )
    {
    	return ( SJctrWizardChildModel )this.getDataObjectModel( COM_CHILD );
    }

/** 親モデル情報取得 */
    private SJctrWizardCrumbTrailModel getCrumbTrailModel( )
    {
        return ( SJctrWizardCrumbTrailModel )this.getDataObjectModel( COM_CRUMB );
    }

/** リスナー登録 */
    private void initListener( )
    {
        this.addMessageEventListener( NOTIFY_STATE.MOVE_DISP, new SJctrMessageEventListener( ) {
            @Override
            public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel< ? > dstModel )
            {
                SJctrWizardCrumbTrailModel crumbModel = getCrumbTrailModel( );
                SJctrWizardChildModel childModel = getChildModel( );

                // On a display move, the child is pointed at the crumb model's current display,
                // and both models are then marked dirty so they are sent again.
                childModel.setNextDisp( crumbModel.getNowDisp( ) );

                SJctrWizardWindowDC.this.getDataObjectModel( COM_CRUMB ).setDirty( );
                SJctrWizardWindowDC.this.getDataObjectModel( COM_CHILD ).setDirty( );

            }
        }  );

    }
/** 親DC取得*/
    public SJctrDataController getParentDC() {
        return parentDC;
    }
/** 親DC設定*/
    public void setParentDC(SJctrDataController dc) {
        parentDC = dc;
    }

/** LockID取得 */
	private void setDKCLock( SJctrSubWizard subwiz ) throws SJcException
	{
		// The user's resource groups arrive as a boolean array and are converted to a BitSet of
		// the indexes that are set.
		BitSet lockBit = SJcBitSetUty.booolean2bitset(
				this.getOwner().getUserSession().getRoleResourceInfo().getResourceGroup( )
		);

		SJmoGetAgent agent = this.getOwner().getModelAgent();
		SJctrUserController uc = this.getOwner();
		long lockId = uc.getLockId();

//  通知されているLockIdはAllResourceGroupを持つか判定し、JobのLockタイプを決める。
		boolean allRSGFlg = uc.getAuthorizeContainer().getRoleResourceContainer().checkAllResourceGroup();
		int lockType = SJctrQueueController.getLockType( allRSGFlg );
		// When the lock type is 0, no resource-group bits are sent, and a null entry is later
		// added to lockList.
		if ( lockType == 0 ) {
			lockBit = null;
		}

		int ssoOpt = this.getOwner().getSsoOpt( );
		// The owner's lock id is reset before the attempt. If every call throws, the owner is left
		// at -1 and the exception is rethrown after conversion by SJctrMessageExchanger.
		this.getOwner().setLockId( -1L );
		try {

//        	LockIdが-1（取得していない）場合はユーザー情報で取得する。
	    	if ( lockId == -1 ) {
				SJbaseUserSessionInterface us = uc.getUserSession();
				String userId = us.getUserName();
				String pass = ((SJbaseUserSessionInterfaceInternal)us).getPassword();
				String IPAdress = SJcSessionUty.getIPAddress(us);
				// With no lock id yet, the lock is requested using the user name, password and IP
				// address from the session.
				lockId = agent.setDkcLock(userId, pass, lockBit, lockType, IPAdress, ssoOpt);
			} else {
				try {
					// An existing lock id is reused first. If that fails, the code logs the
					// failure and falls back to a credential-based request.
					lockId = agent.setDkcLock( lockId, lockBit, lockType, ssoOpt );
				} catch (SJcException e) {
					SJctrLogUty.info( this.getClass().getSimpleName(), "setDkcLock", "lockId fail. lockId=" + lockId );
					SJbaseUserSessionInterface us = uc.getUserSession();
					String userId = us.getUserName();
					String pass = ((SJbaseUserSessionInterfaceInternal)us).getPassword();
					String IPAdress = SJcSessionUty.getIPAddress(us);
					lockId = agent.setDkcLock(userId, pass, lockBit, lockType, IPAdress, ssoOpt);
				}
			}
		} catch (SJcException e) {
			throw SJctrMessageExchanger.exchange(e);
		}

		// The id returned by the agent becomes the owner's lock id, which releaseDKCLock later
		// reads.
		this.getOwner().setLockId( lockId );
		SJctrLogUty.info( this.getClass().getSimpleName(), "setDKCLock", "lockId=" + lockId );

		this.lockList.add( lockBit );
	}

/** LockIDリリース */
	private void releaseDKCLock()
    {
    	SJctrUserController uc = this.getOwner();
    	long lockId = uc.getLockId();
		SJctrAuthorizeContainer auth = uc.getAuthorizeContainer();
		SJcRoleResourceContainer role = auth.getRoleResourceContainer();
		boolean allRSGFlg = role.checkAllResourceGroup();
		// The lock type is recomputed from the current role container, not stored when the lock
		// was taken.
		int lockType = SJctrQueueController.getLockType(allRSGFlg);
		SJmoGetAgent agent = uc.getModelAgent();

		// One release is made per recorded add, using the same lock id. A failed release is logged
		// with its bits, and the loop continues.
		for ( BitSet lockBit : this.lockList ) {
			try {
				agent.releaseDkcLock(lockId, lockBit, lockType);
			} catch (SJmoException e) {
				String msgLock = null == lockBit ? "null" : lockBit.toString( );
				SJctrLogUty.warn( this.getClass().getSimpleName(), "releaseDkcLock",
					"Release DKC Lock fail:" + msgLock, e );
			}
		}
	}

/** ResourceGroupID集合を取得する。 */
	public BitSet getResourceGroupIdSet()
	{
		// The result is the union of all recorded bits, and null entries are skipped. For example,
		// {1,3} and {3,5} give {1,3,5}, and an empty list gives an empty BitSet.
		BitSet ret = new BitSet();
		for ( BitSet lockBit : this.lockList ) {
			if( null != lockBit ){
				ret.or( lockBit );
			}
		}
		return ret;
	}

/** Indexの選択情報をセットする */
    private void setUnitSelect() {
        boolean construct =  this.getCrumbTrailModel().isConstructIndex();
        // This acts only when the crumb model reports that the current position is the construct
        // index.
        if (!construct) return;

        SJctrWizardDataController now = this.getNowWizardDataController();
        if (now == null) return;

        // The current page's unit selection is read and passed back through the same page's
        // setter. A missing page or a null unit does nothing.
        String unit = now.getUnitSelect();
        if (unit ==null) return;

        now.setUnitSelect( unit );
    }
}
