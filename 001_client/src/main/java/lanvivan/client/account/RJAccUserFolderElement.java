/*
 * Represents one SLPR folder in the account tree. Its label comes from the SLPR number, and its
 * children are one user element for each entry the supplier returns for that number. A popup lets
 * a permitted operator add a user under the folder. showMenu stores the tree model, the target
 * node and the invoking component. The single menu item then runs actionAddAccount, which uses
 * that stored node and builds default read and write permission strings through makeRWPermission,
 * byte2String and remodel_String.
 */
package lanvivan.client.account;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.UserEntryInfoSx;

public class RJAccUserFolderElement extends RJAccElement implements RJaContainMenu, RJaMenuItemActionListener {

    private String[] menuItems = { RJcGuide.text("Account/AddDlgTitle") };

    private Component parent = null;

    private JComponent invoker;

    private DefaultTreeModel treeModel = null;

    /**
     * Tree node of this folder, set by createChildren and replaced by each showMenu call; new
     * users are inserted under it.
     */
    private RJaTreeNode node = null;

    /**
     * SLPR number; 0x7FFF is the value that toSlprName labels SA and that the icon and permission
     * code treat separately.
     */
    private int slprID;

    String name;

    /**
     * ユーザーフォルダーエレメントのコンストラクタ<br>
     * slprIDと表示名をセット
     * 
     * @param slprID
     * @param name
     * @param info
     */
    public RJAccUserFolderElement(int slprID, String name, RJcTreePanel info) {
        super(null, info);
        this.slprID = slprID;
        this.name = name;
        setName(toSlprName(slprID));
        parent = supplier.searchWindow(info);
    }

    public void createChildren(RJaTreeManager manager, RJaTreeNode sNode) {
        // log
        supplier.putLog("[Account]", "[Tree]", "CreateChildren");

        node = sNode;

        // Each entry becomes a user element carrying its details, the folder's display name and
        // the password looked up by the user ID, and its node builds its own children at once.
        ArrayList<UserEntryInfoSx> list = (ArrayList<UserEntryInfoSx>) supplier.getUserEntryInfo(slprID);
        for (UserEntryInfoSx info : list) {
            RJAccUserElement uElement = new RJAccUserElement(info.getStrUserID(), (RJcTreePanel) manager);
            uElement.initDetail(info);
            uElement.setSlprName(name);
            uElement.setPassword(supplier.getUserPasswordStrFromUserID(uElement.getName()));
            RJaTreeNode uNode = manager.addObject(sNode, uElement);
            uNode.createChildren();
        }
        // An SLPR with no users leaves the node flagged as not allowing children, while the
        // element's own getAllowsChildren still returns true.
        sNode.setAllowsChildren((sNode.getChildCount() == 0) ? false : true);
    }

    public Icon getIcon(boolean expanded) {
        Icon icon;
        // Table indexes 2 and 3 serve the SA folder (expanded, collapsed), and 4 and 5 serve the
        // others; when the table has no icon, the base class icon is used.
        if (slprID == 0x7FFF) {
            icon = RJAccIconTable.getIcon((expanded) ? 2 : 3);
        } else {
            icon = RJAccIconTable.getIcon((expanded) ? 4 : 5);
        }
        if (icon == null) {
            icon = super.getIcon(expanded);
        }
        return icon;
    }

    public boolean getAllowsChildren() {
        return true;
    }

    private String toSlprName(int slprID) {

        String slprName = null;

        // Example: 0x7FFF gives SA, 3 gives SLPR03 and 12 gives SLPR12; the 00 pattern only sets a
        // minimum of two digits, so 123 gives SLPR123, and a negative ID gives null.
        if (slprID == 0x7FFF) {
            slprName = "SA";
        } else if (slprID >= 0) {
            slprName = MessageFormat.format("SLPR{0,number,00}", new Integer(slprID));
        }
        return slprName;
    }

    public void showMenu(JComponent invoker, int xPosition, int yPosition, DefaultTreeModel model, RJaTreeNode targetNode) {

        // log
        supplier.putLog("[Account]", "[Tree]", "PopUp_F");

        treeModel = model;
        this.node = targetNode;
        this.invoker = invoker;
        RJaPopupMenuSTD menu = null;

        // The popup is built only when the account permission reported over RMI is 2; otherwise
        // the right click shows nothing.
        if ((menu == null) && (supplier.getAccountPermissionFromRMI() == 2)) {
            menu = new RJaPopupMenuSTD(this, menuItems);
        }
        if (menu != null) {
            menu.show(invoker, xPosition, yPosition);
        }
    }

    public void menuItemActionPerformed(ActionEvent evt, int menudepth) {
        actionAddAccount();
        invoker.revalidate();
        invoker.repaint(1L);
    }

    private void actionAddAccount() {
        int index;

        // log
        supplier.putLog("[Account]", "[Tree]", "AddUser Dialog");

        // ユーザーエレメントの数をカウントし、これを使って”最大登録数”判定を行う
        index = 0;

        ((RJAccTreePanel) getTreePanel()).collectUsrElement();

        if (supplier.getApplyData().usrElement_Number() >= 500) { // 登録InnerId上限エラー
            Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK };
            RJDataMsg msg4 = supplier.getMessage(21055612);
            supplier.showMessage((RJAccTreePanel) getTreePanel(), msg4, 0, options, options[0]);
            return;
        }

        RJAccAddUsrDialog dlg = new RJAccAddUsrDialog((Frame) parent, supplier);
        // The dialog fills this empty-named element; a cancelled dialog or an empty name leaves
        // the tree unchanged.
        RJAccUserElement element = new RJAccUserElement("", treePanel);
        dlg.setElement(element);
        dlg.show("");
        if (dlg.buttonflag && (element.getName().length() != 0)) {
            int childIndex = treePanel.lookup(node, element);
            UserEntryInfoSx info = new UserEntryInfoSx();
            String[] rw_permission = makeRWPermission();
            info.strPermission = rw_permission[0];
            info.strWritePermission = rw_permission[1];
            info.nSLPRno = slprID;
            info.nAccountFlg = 1;
            element.initDetail(info);
            element.setslprID(slprID);
            element.setSlprName(name);
            RJaTreeNode newNode = treePanel.insertObject(node, childIndex, element);
            treePanel.getTree().setSelectionPath(new TreePath(newNode.getPath()));
        }
    }

    /**
     * Builds 64 read and 64 write permission bytes, all 0xFF, then clears bits: byte 0 becomes
     * 0xFF - 64 = 0xBF and byte 18 becomes 0xFF - 2 = 0xFD. For any SLPR other than 0x7FFF, byte 0
     * loses 128 more, giving 0x3F, while the SA folder keeps 0xBF.
     */
    private String[] makeRWPermission() {

        int rwCnt = 64;
        byte[] readPermission = new byte[rwCnt];
        byte[] writePermission = new byte[rwCnt];
        for (int i = 0; i < rwCnt; i++) {
            readPermission[i] = (byte) Integer.parseInt("FF", 16);
            writePermission[i] = (byte) Integer.parseInt("FF", 16);
        }
        // 全権限から特定のビットを落とす
        readPermission[0] = (byte) (readPermission[0] - 64);
        writePermission[0] = (byte) (writePermission[0] - 64);
        readPermission[18] = (byte) (readPermission[18] - 2);
        writePermission[18] = (byte) (writePermission[18] - 2);
        // SA以外はさらに最上位ビットを落とす
        if (slprID != (-1 + 0x8000)) {
            readPermission[0] = (byte) (readPermission[0] - 128);
            writePermission[0] = (byte) (writePermission[0] - 128);
        }

        return byte2String(readPermission, writePermission);
    }

    /**
     * change byte array to String array.
     * 
     * @param permission
     *            byte array of permission.
     * @param w_permission
     *            byte array of write permission.
     */
    static String[] byte2String(byte[] permission, byte[] w_permission) {
        // Each byte's text is prepended, so byte 63 comes first and byte 0 last, giving a
        // 128-character hex string per array; for a non-SA folder the read string ends in 3f.
        String[] str_permission = new String[2];
        str_permission[0] = new String();
        str_permission[1] = new String();
        for (int i = 0; i < 64; i++) {
            // toHexString sign-extends a negative byte, so (byte) 0xBF gives ffffffbf, which
            // remodel_String trims to bf.
            String tmp_str1 = Integer.toHexString(permission[i]);
            String tmp_str2 = Integer.toHexString(w_permission[i]);
            tmp_str1 = remodel_String(tmp_str1);
            tmp_str2 = remodel_String(tmp_str2);
            str_permission[0] = tmp_str1 + str_permission[0];
            str_permission[1] = tmp_str2 + str_permission[1];
        }
        return str_permission;
    }

    /**
     * モデル修正文字列 <br>
     * 
     * @param src
     * @return java.lang.String
     */
    static String remodel_String(String src) {
        if (src.length() < 2) {
            for (; src.length() < 2;) {
                src = "0" + src;
            }
        } else if (src.length() > 2) {
            src = src.substring(src.length() - 2);
        }
        return src;
    }

    public String toString() {
        return name;
    }

}
