/*
 * Lists the policy elements of the LU add screen and keeps them in step with a table model.
 * createChildElements builds one child per PolicyInfo held by the PolicyManager singleton, and
 * getTableModel copies those children into a lazily created AddLUPolicyTableDataModel. addPolicy
 * and removePolicy change the child list and the model together, so the model's rows follow the
 * children once the model exists. Before a policy is added it gets a unique trailing number,
 * worked out by getBasicName and getPolicyNumber from its name.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.data.PolicyInfo;
import lanvivan.client.exdevice.data.PolicyManager;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.utility.Debug;

/**
 * ＜概　要＞<br>
 * <br>
 * このクラスは、ExDevice_LUアプリケーションのポリシー要素を管理するプロバイダ要素クラスです。<br>
 */
public class AddLUPolicyProviderElement extends AbstractElement {
    /**
     * Group 1 matches as little as it can and group 2 takes all trailing digits, so "Policy12"
     * splits into "Policy" and "12", and "Policy" splits into "Policy" and "".
     */
    private static final Pattern NAME_PATTERN = Pattern.compile(
            "^(.*?)([0-9]*)$");

    /**
     * これは表示制限を持っているかどうかを返す。
     * @return         true: 表示制限を持っている false: 表示制限を持っていない
     */
    public boolean hasDisplayLimitation() {
        return true;
    }

    /*
     * 子の要素を生成する。
     */
    public void createChildElements(AbstractElement.DetailType dtailType) {
        // The started and ended events bracket the whole batch, so listeners see one creation pass
        // rather than one event per child.
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);

        // 個別要素の作成
        PolicyInfo[] infos = this.getPolicies();
        for(int i=0;i<infos.length;i++) {
            PolicyInfo info = infos[i];
            // Each PolicyInfo is wrapped in its own AddLUPolicyElement and appended in the order
            // the manager's collection returns it.
            this.addChildElement(null, new AddLUPolicyElement(info));
        }

        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    /**
     * テーブルデータを生成する。
     * @param dctailType - 詳細種別
     * @return        テーブルデータ
     */
    public RJcTableModel getTableModel(AbstractElement.DetailType dctailType) {
        // モデルを生成する
        if (model == null) {
            // The model is created once and reused by later calls, and the same instance also
            // receives rows from addPolicy.
            model = new AddLUPolicyTableDataModel(this);
        }

        // 初期化
        model.removeAll();

        // データを挿入する
        AbstractElement[] elements = getChildElements();
        // The model was just cleared, so its rows are rebuilt from the current children on every
        // call.
        if (elements != null) {
            for (int i = 0; i < elements.length; ++i) {
                AbstractElement e = elements[i];
                model.addRow(e);
            }
        }

        return model;
    }

    /**
     * ポリシー要素を追加する。
     *
     * @param policy - ポリシー要素
     */
    public void addPolicy(AddLUPolicyElement policy) {
        // ベースネーム取得
        String basicName = AddLUPolicyProviderElement.getBasicName(policy);
        Debug.println("basicname = " + basicName);

        // POLICY名と同じベースネームの最大番号取得
        AbstractElement[] sources = this.getChildElements();
        // A value of 0 means no child shares the base name, and then the name stays as it is.
        int max = 0;
        for (int i=0 ;i < sources.length; i++ ) {
            AddLUPolicyElement e = (AddLUPolicyElement)sources[i];
            String s = AddLUPolicyProviderElement.getBasicName(e);
            if (basicName.equals(s)) {
                int num = AddLUPolicyProviderElement.getPolicyNumber(e);
                Debug.println("found. [" + basicName + "(" + num + ")]");
                // An unnumbered match counts as 1, so a copy of a lone "Policy" becomes "Policy2".
                // With "Policy" and "Policy2" present, max ends at 2 whichever comes first, so the
                // copy becomes "Policy3".
                if (max == 0 && num == 0) {
                    max++;
                } else if (max < num) {
                    max = num;
                }
            }

        }

        // 名前更新
        if (max != 0) {
            policy.setName(basicName + String.valueOf(max+1));
        }

        // コピー追加
        Debug.println("add policy. [" + policy + "]");
        this.addChildElement(null, policy);

        // テーブルモデルに登録
        if (model != null) {
            // If no model exists yet, the row is not lost, because getTableModel later rebuilds it
            // from the children.
            model.addRow(policy);
        }
    }

    /**
     * ポリシー要素を削除する。
     *
     * @param policy - ポリシー要素
     */
    public void removePolicy(AddLUPolicyElement policy) {
        // コピー削除
        Debug.println("remove policy. [" + policy + "]");
        this.removeChildElement(null, policy);

        // テーブルから削除
        if (model != null) {
            ((AbstractTableDataModel)model).removeRow();
        }
    }

    /**
     * 名前を指定して要素を検索する。
     *
     * @param name - 名前
     *
     * @return      ポリシー要素<br>
     *              null: 該当する要素無し
     */
    public AddLUPolicyElement findPolicy(String name) {
        AddLUPolicyElement ret = null;
        AbstractElement[] children = this.getChildElements();
        for (int i=0; i<children.length; i++) {
            // The first child whose name matches exactly wins, and the search is case-sensitive.
            if (children[i].getName().equals(name)) {
                ret = (AddLUPolicyElement)children[i];
                break;
            }
        }
        return ret;
    }

    /**
     * 全ポリシー情報を取得する。
     *
     * @return     ポリシー情報
     */
    private PolicyInfo[] getPolicies() {
        PolicyInfo[] infos = new PolicyInfo[0];
        Collection c = PolicyManager.getInstance().getPolicyInfo();
        if (c != null) {
            // Passing a typed zero-length array gives back a PolicyInfo[] of the right size, and a
            // null collection leaves the empty array, so no children are created.
            infos = (PolicyInfo[])c.toArray(infos);
        }
        return infos;
    }

    /**
     * ベースネームを取得する。<br>
     * ベースネームは、末尾の数字を除き前後の空白を取り除いた名前とする。<br>
     * null、空白文字列を許容する。
     *
     * @param policy - ポリシー要素
     *
     * @return    ベースネーム
     */
    public static String getBasicName(AddLUPolicyElement policy) {
        String name = null;
        if (policy != null) {
            name = policy.getName();
            if (name != null) {
                Matcher m = NAME_PATTERN.matcher(name);
                // The pattern fails only on names with line breaks, and those names are kept
                // whole.
                if (m.matches()) {
                    name = m.group(1);
                }

            }
        }
        if (name != null) {
            // Trimming makes "Policy 3" give "Policy", and a null policy or name gives "".
            name = name.trim();
        } else {
            name = "";
        }
        return name;
    }

    /**
     * POLICY番号を取得する。<br>
     * POLICY名が、"ベースネーム[数値]"のときのみ、その数値をPOLICY番号とする。<br>
     * そうでない場合は、0とする。<br>
     * null、空白文字列を許容する。
     *
     * @param policy - ポリシー要素
     *
     * @return    POLICY番号
     */
    public static int getPolicyNumber(AddLUPolicyElement policy) {
        int num = 0;
        if (policy != null) {
            String name = policy.getName();
            if (name != null) {
                Matcher m = NAME_PATTERN.matcher(name);
                if (m.matches()) {
                    String s = m.group(2);
                    if (s != null && ! s.equals("")) {
                        try {
                            // A digit run too large for an int, such as eleven nines, throws here,
                            // and the number stays 0.
                            num = Integer.parseInt(s);
                        } catch (NumberFormatException e) {
                            e.printStackTrace(System.err);
                        }
                    }
                }
            }
        }
        return num;
    }
}
