/*
 * Builds the data models for a message dialog: an error-message model registered at construction,
 * an optional error table, and a footer of caller-chosen buttons. Callers add buttons with
 * optional listeners, set the message and table, then call makeDataModel. makeDataModel adds an OK
 * button if none was added and registers the footer before the parent builds its data. It then
 * wires each button to its listener followed by a listener that closes the dialog. The cache and
 * rollback overrides have no effect.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * このクラスはメッセージダイアログを生成するにあたって、必要な機能をまとめたクラスです。この機能はダイアログに表示するTable、ボタン、メッセージの設定を含みます。
 *
 */
public class SJctrMessageDataController extends SJctrDialogDataController {

    /**
     * コンストラクタ
     */
    public SJctrMessageDataController() throws SJcException {
        // The parent is built first with the dialog ID; initModel then registers the KEY_ERROR
        // model that setMessage later casts and uses, so setMessage depends on this constructor
        // having run.
        super(DISP_ID);
        initModel();
    }

    /**
     * クローズボタンイベントコンスタント
     */
    public static final SJctrFooterDataModel.Button MD_CLOSE = SJctrFooterDataModel.Button.CLOSE;

    /**
     * OKボタンイベントコンスタント
     */
    public static final SJctrFooterDataModel.Button MD_OK = SJctrFooterDataModel.Button.OK;

    /**
     * キャンセルボタンイベントコンスタント
     */
    public static final SJctrFooterDataModel.Button MD_CANCEL = SJctrFooterDataModel.Button.CANCEL;

    /**
     * YESボタンイベントコンスタント
     */
    public static final SJctrFooterDataModel.Button MD_YES = SJctrFooterDataModel.Button.YES;

    /**
     * NOボタンイベントコンスタント
     */
    public static final SJctrFooterDataModel.Button MD_NO = SJctrFooterDataModel.Button.NO;

    /**
     * addButton accepts only these five buttons; any other footer button is silently ignored.
     */
    private static final Set<SJctrFooterDataModel.Button> MD_SET = Collections.unmodifiableSet(EnumSet.of(MD_CLOSE,
            MD_OK, MD_CANCEL, MD_YES, MD_NO));

    /**
     * <p>
     * {@value}
     * </p>
     * メッセージを保持するデータモデルのキーを表します。
     */
    private static final String KEY_ERROR = "COM_ERROR";

    private static final String KEY_MSG = "COM_MSG";

    /**
     * ダイアログID
     */
    private static final int DISP_ID = 50331665;

    /**
     * The EnumMap keeps one listener per button and iterates in the Button enum's declaration
     * order, so the footer and the wiring loop see buttons in that order whatever order they were
     * added. Adding a button again replaces its listener.
     */
    private final EnumMap<SJctrFooterDataModel.Button, SJctrItemSelectListener> useButton = new EnumMap<SJctrFooterDataModel.Button, SJctrItemSelectListener>(
            SJctrFooterDataModel.Button.class);

    /** デフォルトコンパレータ */
    public static final SJctrErrorColumnDataComparator DEFAULT_COMPARATOR = new SJctrErrorColumnDataComparator();

    /**
     * <p>
     * {@value}
     * </p>
     * 表示するテーブルのデータモデルのキーを表します。
     */
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * ボタンを追加します。
     * 
     * @param event 追加するボタンイベントコンスタント
     */
    public void addButton(SJctrFooterDataModel.Button event) {
        // A null listener means the button gets only the default handling and the close listener
        // in makeDataModel.
        addButton(event, null);
    }

    /**
     * ボタンをリスナー付きで追加します。
     * 
     * @param event 追加するボタンイベントコンスタント
     * @param listener ボタンに付けるリスナー
     */
    public void addButton(SJctrFooterDataModel.Button event, SJctrItemSelectListener listener) {
        if (MD_SET.contains(event)) {
            useButton.put(event, listener);
        }
    }

    /**
     * フッタを作成します。
     * これが呼ばれるとボタンが追加できません。
     */
    @Override
    public void makeDataModel() {

        // デフォルトクローズイベント
        SJctrItemSelectListener defaultClose = new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                // Every button wired below ends with this listener, so any button closes the
                // dialog.
                doClose();
            }
        };

        // ボタンを追加
        addDefaultButton();

        // ボタンモデルを追加します。
        SJctrFooterDataModel footer = new SJctrFooterDataModel(useButton.keySet());
        // The footer is registered before super.makeDataModel is called, so it is already among
        // the data models when the parent builds its data.
        addDataObjectModel("COM_FOOTER", footer);

        // ダイアログ情報でデータを作成します。
        super.makeDataModel();

        // Wiring happens after the parent build, using the button objects the footer created for
        // the keys passed to its constructor.
        for (Map.Entry<SJctrFooterDataModel.Button, SJctrItemSelectListener> entry : useButton.entrySet()) {

            SJctrFooterDataModel.Button event = entry.getKey();
            SJctrItemSelectListener listener = entry.getValue();

            SJctrButtonDataModel button = footer.getFooterButtonObject(event);

            // デフォルトのロールバックチェックはfalse
            footer.setRollBackCheck(event, false);

            // ボタン処理を設定します。
            addMessageEventListener(event.getMessage(), null);
            // A caller's listener, if any, is registered before defaultClose, so the close
            // listener is always added last.
            if (listener != null) {
                button.addItemSelectListener(listener);
            }
            // 最後にクローズボタンの処理を追加します、
            button.addItemSelectListener(defaultClose);
        }
    }

    /**
     * 更新対象を追加します。
     * 
     * @param updateTarget 更新するSJctrRelatedDispDataObjectオブジェクト
     */
    public void addUpdateDispParent(SJctrRelatedDispDataObject updateTarget) {
        addUpdateDisp(updateTarget);
    }

    /**
     * メッセージを設定します。
     * 
     * @param msg 設定するSJcMessageです。
     */
    protected void setMessage(SJcMessage msg) {
        // Casts the model registered by initModel and stores the message under KEY_MSG in its
        // managed data object.
        SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_ERROR);
        SJctrDataObject datas = model.getManageData();
        datas.setData(KEY_MSG, msg);
    }

    /**
     * デフォルトのボタンを追加します。
     * ボタンが一つも追加されていない場合はOKボタンを追加します。
     */
    private void addDefaultButton() {
        // Called from makeDataModel, so a dialog with no added buttons still gets an OK button.
        if (useButton.size() == 0) {
            addButton(MD_OK);
        }
    }

    private void initModel() {
        SJctrSimpleDataModel model = new SJctrSimpleDataModel();
        addDataObjectModel(KEY_ERROR, model);
    }

    /**
     * キャッシュがないため何もしません。
     */
    @Override
    public void initCache() {
        // ダミーメソッドです。
    }

    /**
     * ロールバックはできないので何もしません。
     */
    @Override
    public void rollback() {
        // ダミーメソッド
    }

    /**
     * キャッシュは無いため長さ0のリストが返ります。
     * 
     * @param key キャッシュのキー
     * @return 長さ0のリスト
     */
    @Override
    public List<?> getCache(String key) {
        // Returns a new empty list on each call, so nothing put through putCache is ever returned.
        return new ArrayList<Object>(0);
    }

    /**
     * キャッシュは無いため何もしません。
     * 
     * @param key キャッシュのキー
     * @param list キャッシュするリスト
     */
    @Override
    public void putCache(String key, List<?> list) {
        // ダミーメッソド
    }

    /**
     * エラー情報を表示するテーブルのColumnのみを設定します。
     * 
     * @param param 設定パラメータ（テーブルモデル、データリスト、コンパレータの順）
     */
    public void setErrColumnOnlyTableParam(Object... param) {
        SJctrTableDataModel table = null;

        // The first argument is required: a null table throws NullPointerException, and a call
        // with no arguments fails on this index. Example: (table, list) keeps DEFAULT_COMPARATOR,
        // while (table) alone leaves the data list null.
        table = (SJctrTableDataModel) param[0];
        if (table == null) {
            throw new NullPointerException();
        }
        List<SJctrErrorColumnData> data = null;
        if (param.length > 1) {
            data = (List<SJctrErrorColumnData>) param[1];
        }
        // A null passed explicitly at index 2 replaces the default comparator with null.
        Comparator<SJctrErrorColumnData> comp = (Comparator<SJctrErrorColumnData>) DEFAULT_COMPARATOR;
        if (param.length > 2) {
            comp = (Comparator<SJctrErrorColumnData>) param[2];
        }
        // テーブルの初期化
        this.initDataModel(table, data, comp);
    }

    /**
     * テーブルのモデルを初期化します。
     * @param table テーブルモデル
     * @param list データリスト
     * @param comp コンパレータ
     */
    private void initDataModel(SJctrTableDataModel table, List<SJctrErrorColumnData> list,
            Comparator<SJctrErrorColumnData> comp) {
        // Each call creates a new SJctrErrorTableModel, registers it under KEY_TABLE, then
        // initializes it with the table, data and comparator.
        SJctrErrorTableModel model = new SJctrErrorTableModel();
        addDataObjectModel(KEY_TABLE, model);

        model.initialize(table, list, comp);

    }
}
