/*
 * The confirmation step of a wizard keeps a task-name text box, a child model of related confirm
 * displays and a footer model, each registered under a string key. Start checks, resets and
 * rollback go from here to each registered confirm controller, which the owner user controller
 * looks up. Apply runs a task name check, a password gate, the wizard window's apply and a
 * history-capacity check, then removes the wizard window and may move the top window to the tasks
 * display. If the history warning appears, its OK button sends RETURN_APPLY, which finishes the
 * same teardown. Password data comes from a sub wizard picked once from the wizard's crumb trail.
 */
package lanvivan.sn2.controller.wizard.confirm;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPasswordDC;
import lanvivan.sn2.controller.com.SJctrPasswordInterface;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardCrumbTrailModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * The password interface methods answer from one cached sub wizard, and getUpdateDispInfo reruns
 * the apply flow and returns the collected display updates.
 */
public class SJctrConfirmDC extends SJctrWizardDataController implements SJctrPasswordInterface{
  /**
   * Passed to the superclass constructor as this controller's display ID.
   */
  public static final int DISP_ID = 16777231;

  /** タスク名テキストボックスキー */
  public static final String KEY_TASK  = "COM_TASK";
  /** 対象データ表示欄キー */
  public static final String KEY_CHILD = "COM_CHILD";

  /**
   * Guidance key for the display name returned by getDispName.
   */
  private static final String ID_DISP = "CONFIRM";
  /**
   * Guidance key for the label set on the task text box in initGuidance.
   */
  private static final String ID_TASKNAME = "DISP_TASK_NAME_MAX_CHAR";

  /**
   * Message ID for the dialog shown when the input history has reached its allowed count.
   */
  public static final int ERR_HISTQUEUE_ALLPROTECT = 109003;

  /** ウィザードウィンドウクラス */
  private static final Class<? extends SJctrDataController> CLASS_WIZARD_DC = SJctrWizardWindowDC.class;

  /**
   * Sent by the OK listener of the history warning dialog and handled by the listener registered
   * in initListener.
   */
  public enum CONFIRM_DC_MSG implements SJctrNotifyState {
    /** 確認画面適用ボタン押下時の警告ダイアログOK選択 */
    RETURN_APPLY;
  }

  /**
   * コンストラクタ<br>
   * @throws SJcException
   */
  public SJctrConfirmDC() throws SJcException {
    super(DISP_ID);

    // Models are registered before anything else so the key lookups in the other methods find
    // them.
    this.initDataModel();
    this.initListener();
    this.setRestoreFlg(true);
  }

  /* (非 Javadoc)
   * @see lanvivan.sn2.controller.com.SJctrDataController#finish()
   */
  @Override
  public void finish() throws SJcException {
    SJctrConfirmChildModel child = (SJctrConfirmChildModel) this.getDataObjectModel(KEY_CHILD);
    // Child confirm controllers are removed before the superclass finishes this controller.
    child.removeAllConfirmDataController();

    super.finish();
  }

  /**
   * 確認画面データコントローラーの追加。<br>
   * @param related
   */
  public void addConfirmDataController(SJctrRelatedDispDataObject related) {
    SJctrConfirmChildModel child = (SJctrConfirmChildModel) this.getDataObjectModel(KEY_CHILD);
    child.addConfirmDataController(related);
  }

  /* (非 Javadoc)
   * @see lanvivan.sn2.controller.com.SJctrDataController#checkStartData()
   */
  @Override
  public boolean checkStartData() {
    SJctrUserController uc = this.getOwner();
    SJctrConfirmChildModel child = (SJctrConfirmChildModel) this.getDataObjectModel(KEY_CHILD);
    // The child model returns the related displays of every registered confirm controller, and
    // each one is resolved to its controller through the owner.
    List<SJctrRelatedDispDataObject> list = child.getDataObject(null);
    boolean allResult = true;
    for (SJctrRelatedDispDataObject related: list) {
      SJctrConfirmDataController confirm = (SJctrConfirmDataController) uc.getDataController(related);
      // The child check comes before && so every controller runs its check even after an earlier
      // one fails; the result is true only if all pass, and an empty list gives true.
      allResult = confirm.checkStartData() && allResult;
    }

    return allResult;
  }

  @Override
  public void resetControlData() {
    SJctrUserController uc = this.getOwner();
    SJctrConfirmChildModel child = (SJctrConfirmChildModel) this.getDataObjectModel(KEY_CHILD);
    List<SJctrRelatedDispDataObject> list = child.getDataObject(null);
    for (SJctrRelatedDispDataObject related: list) {
      SJctrConfirmDataController confirm = (SJctrConfirmDataController) uc.getDataController(related);
      // Each child is reset first, then this controller's own data.
      confirm.resetControlData();
    }

    super.resetControlData();
  }

  /* (非 Javadoc)
   * @see lanvivan.sn2.controller.com.SJctrDataController#getDispName()
   */
  @Override
  public String getDispName() {
    return this.getComUtility().getGuidance(ID_DISP);
  }

  /* (非 Javadoc)
   * @see lanvivan.sn2.controller.com.SJctrDataController#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
   */
  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);

    SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_TASK);
    textBox.setLabel(util.getGuidance(ID_TASKNAME));
  }

  @Override
  public void rollback() {
    // The wizard window rebuilds its task first, then each child rolls back and all children are
    // removed before the superclass rollback.
    this.getWizardWindow().makeTask();
    SJctrConfirmChildModel child = (SJctrConfirmChildModel) this.getDataObjectModel(KEY_CHILD);
    child.rollbackAllConfirmDataController();
    // 全ての確認画面コントローラーを削除
    child.removeAllConfirmDataController();

    super.rollback();
  }

  /**
   * データモデルの初期化。<br>
   */
  private void initDataModel() {
    // Anonymous text box model: each text change is written straight into the wizard window's task
    // name, so the task name always follows the box.
    this.addDataObjectModel(KEY_TASK, new SJctrTextBoxDataModel() {
      {
        SJctrTextBoxDataModel textBox = this;
        textBox.addTextChangeListener(new SJctrTextChangeListener() {
          @Override
          public void textChanged(SJctrTextBoxEvent event) {
            SJctrTask task = getWizardWindow().getTask();
            task.setName(event.getText());
          }
        });
        // Inside the initializer this refers to the text box model, so its restore flag is cleared
        // while the controller's own flag is set in the constructor.
        this.setRestoreFlg(false);
      }
      @Override
      public void makeDataObject() {
        // The default name is also stored on the task by createDefaultTaskName, so the box and the
        // task begin with the same value.
        String taskName = createDefaultTaskName();
        this.setValue(taskName);
      }
    });

    this.addDataObjectModel(KEY_CHILD, new SJctrConfirmChildModel());

    this.addDataObjectModel("COM_FOOTER", new SJctrConfirmFooterModel());
  }

  /**
   * 作成されるデフォルトのタスク名を設定する。<br>
   * @return
   */
  private String createDefaultTaskName() {
    SJctrWizardWindowDC wizDc = getWizardWindow();
    SJctrSubWizard subWizard = wizDc.getFirstSubWizard();
    // With no first sub wizard the base name stays an empty string and goes to
    // SJctrTask.createDefaultTaskName as it is.
    String taskName = "";
    if (subWizard != null) {
      SJctrGuidance guidance = subWizard.getTaskNameGuidance();
      taskName = guidance.getGuidanceEN();
    }

    String defaultTaskName = SJctrTask.createDefaultTaskName(taskName);
    // The generated name is written to the task here as well as returned to the caller.
    wizDc.getTask().setName(defaultTaskName);
    return defaultTaskName;
  }

  /**
   *  イベント初期化処理。<br>
   */
  private void initListener() {
    this.addMessageEventListener(WIZ_MSG.APPLY, new SJctrMessageEventListener() {
      @Override
      public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        logUty.putlog("doMediatorAction", "WIZ_MSG.APPLY");
        // Both arguments are passed on, but applyEvent does not read them.
        applyEvent(event, dstModel);
      }
    });

    // 適用ボタンの警告ダイアログで、OK選択時の処理
    this.addMessageEventListener(CONFIRM_DC_MSG.RETURN_APPLY, new SJctrMessageEventListener() {
      @Override
      public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        logUty.putlog("doMessageAction", "CONFIRM_DC_MSG.RETURN_APPLY");

        // Runs only the teardown, because the apply already succeeded before the warning dialog
        // was shown.
        applyAfterWarningDialogEvent();
      }
    });
  }

  /**
   * Order matters: task name check, then the password gate, then apply, then the history warning,
   * and only then is the wizard window removed. The password dialog, a failed apply and the history
   * warning return early and leave the wizard open.
   */
  public void applyEvent(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
    SJctrUserController uc = this.getOwner();
    SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(CLASS_WIZARD_DC);
    // The wizard window controller is found through its related display registered for
    // CLASS_WIZARD_DC.
    SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

    dc.getTask().checkTaskName();

    //パスワードチェック
    if(checkPassword()) {
      // When a password is needed, the password dialog opens with no parameters and nothing is
      // applied; getUpdateDispInfo can run this flow again with null arguments.
      Map<String, List<?>> param = null;
      SJctrRelatedDispDataObject relatedObj = this.createDialog(SJctrPasswordDC.class, param);
      this.addUpdateDisp(relatedObj);
      return;
    }

    // A failed apply queues no task, so it leaves the wizard open.
    if (!dc.apply()) {
      logUty.putlog("doMediatorAction", "apply fail");
      return;
    }
    // 入力履歴が許容数に達した場合の処理
    if (!dc.isHistoryAccept()) {
      // 入力履歴が許容数に達した旨を警告するダイアログを出す。
      String strFuncID = Integer.toString(201);
      // The message is built from a function ID, a module ID and ERR_HISTQUEUE_ALLPROTECT, each
      // turned into a string.
      String strModuleID = Integer.toString(22);
      String strMsgID = Integer.toString(ERR_HISTQUEUE_ALLPROTECT);
      SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
      SJctrRelatedDispDataObject relatedObj = this.createMsgDialog(msg);
      // The dialog's controller is fetched so an OK handler can be attached; the apply has already
      // happened at this point.
      SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(relatedObj);
      // OK選択時の処理を設定
      SJctrItemSelectListener listener = this.initApplyWarnDialogOKListener();
      msgDC.addButton(SJctrMessageDataController.MD_OK, listener);
      this.addUpdateDisp(relatedObj);
      return;
    }

    // トップウィンドウを取得
    SJctrTopWindowDC topDc = this.getTopWindow();

    // ウィザードウィンドウを破棄
    SJctrRelatedDispDataObject relatedWiz = uc.removeRelatedDispData(dc.getuId());
    this.addUpdateDisp(relatedWiz);
    SJctrConfirmFooterModel footer = (SJctrConfirmFooterModel) this.getDataObjectModel("COM_FOOTER");
    // The footer decides whether the top window then switches to the tasks display, and the top
    // window's updates are added too.
    if (footer.isJumpTaskWindow()) {
      topDc.moveDisplay(SJctrTasksDC.class);
      this.addUpdateDisp(topDc.getUpdateDisp());
    }
  }

  /**
  * 適用ボタンの警告ダイアログで、OK選択時の処理を設定する。
  * @return Listener
  */
  private SJctrItemSelectListener initApplyWarnDialogOKListener() {
    SJctrItemSelectListener listener = new SJctrItemSelectListener() {
      @Override
      public void selectChanged(SJctrItemSelectEvent<?> event) {
        // The OK choice goes out as a message rather than a direct call, so it reaches the
        // RETURN_APPLY listener.
        fireMessageEvent(CONFIRM_DC_MSG.RETURN_APPLY);
      }
    };
    return listener;
  }

  /**
   * 適用ボタンの警告ダイアログで、OK選択時の処理<br>
   */
  public void applyAfterWarningDialogEvent() {
    SJctrUserController uc = this.getOwner();
    SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(CLASS_WIZARD_DC);
    SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
    // トップウィンドウを取得
    SJctrTopWindowDC topDc = this.getTopWindow();
    // ウィザードウィンドウを破棄
    SJctrRelatedDispDataObject relatedWiz = uc.removeRelatedDispData(dc.getuId());
    // メッセージウインドウの変更情報リストへ追加
    SJctrRelatedDispDataObject msgRelDisp = uc.getRelatedDispData(SJctrMessageDataController.class);
    SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(msgRelDisp);
    msgDC.addUpdateDispParent(relatedWiz);
    SJctrConfirmFooterModel footer = (SJctrConfirmFooterModel) this.getDataObjectModel("COM_FOOTER");
    if (footer.isJumpTaskWindow()) {
      topDc.moveDisplay(SJctrTasksDC.class);
      msgDC.addUpdateDispParent(topDc.getUpdateDisp());
    }
  }

  //-パスワード--------------------------------------------------------------------------------------
  private SJctrSubWizard subWizard = null;

  /**
   * Null until setPassCheckResult stores a result; read only by checkPassword.
   */
  private SJcException PassCheckResult = null;

  private void setSubWizard() {
    SJctrWizardCrumbTrailModel crum = (SJctrWizardCrumbTrailModel)getWizardWindow().getDataObjectModel("COM_CRUMB");
    Collection<SJctrSubWizard>  subWizards = crum.getSubWizardList();
    SJctrSubWizard[] subs = new SJctrSubWizard[subWizards.size()];
    subs = subWizards.toArray(subs);

    // The first sub wizard is the fallback, and the loop replaces it with every sub wizard whose
    // pass ID is not "DISABLE", so the last such one wins; for A(DISABLE), B, C(DISABLE) the
    // choice is B. At least one sub wizard must exist.
    subWizard = subs[0];
    for(SJctrSubWizard sub : subs) {
      if(!"DISABLE".equals(sub.getPassId())) {
        subWizard = sub;
      }
    }
  }

  @Override
  public String getPassId() {
    // The sub wizard is picked on first use and kept; each getter below does the same check.
    if(subWizard == null)setSubWizard();

    return subWizard.getPassId();
  }
  @Override
  public boolean hasPassDetailId() {
    if(subWizard == null)setSubWizard();

    return subWizard.hasPassDetailId();
  }
  @Override
  public short getPassDetailId() {
    if(subWizard == null)setSubWizard();

    return subWizard.getPassDetailId();
  }
  @Override
  public String getPassGuidanceId() {
    if(subWizard == null)setSubWizard();

    return subWizard.getPassGuidanceId();
  }
  @Override
  public Integer getPassIconId() {
    if(subWizard == null)setSubWizard();

    return subWizard.getPassIconId();
  }
  @Override
  public void setPassCheckResult(SJcException e) {
    // Stored for checkPassword to read on the next apply.
    this.PassCheckResult = e;
  }

  @Override
  public List<SJctrRelatedDispDataObject> getUpdateDispInfo() {
    // Runs the whole apply flow with null arguments and returns the updates it collected.
    this.applyEvent(null, null);
    return this.getUpdataDispList();
  }

  /**
   * この確認画面コントローラーがパスワードチェック警告ダイアログ表示が必要かのチェックを行います。
   * @return
   */
  private boolean checkPassword() {
    // No dialog is needed when the pass ID is "DISABLE" or a stored result has message ID "0";
    // with no stored result, or another ID, the answer is true.
    if(getPassId().equals("DISABLE"))return false;
    if(PassCheckResult != null) {
      if(PassCheckResult.getMsg().getMsgID().equals("0"))return false;
    }
    return true;
  }
}
