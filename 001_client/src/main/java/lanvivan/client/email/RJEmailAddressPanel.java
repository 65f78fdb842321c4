/*
 * Builds the mail address settings panel: sender and reply-to fields, then a destination table
 * with one input row below it, made of an address field, an attribute combo, and update and delete
 * buttons. The constructor lays out the three labelled entries and hands the input-row components
 * to the table panel. showPanel must run before use, and needs a non-null supplier: it loads both
 * addresses from the supplier's environment element, sets editability from supplier.isModify(),
 * fills the combo and resets the table. The sender and reply-to caret handlers write the field
 * text into that shared environment element and then either register it in the supplier's apply
 * data or clear that data.
 */
package lanvivan.client.email;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcPanel;

/**
 * <p>Title: メール送信先 設定パネル</p>
 * <p>Description: メール送信先 設定パネル</p>
 */

public class RJEmailAddressPanel extends RJcPanel implements RJEmailGuideDef {

	// Member Resources//////////////////////////////////////////////////////////
  /** データサポートクラス */
  private RJEmailDataSupplier supplier = null;

  /** メール環境情報オブジェクト */
  private RJEmailEnvElement mailEnvElement = null;

  /** 有効指定範囲ラジオボタン */
  private JRadioButton radioEnable;
  /** 無効指定範囲ラジオボタン */
  private JRadioButton radioDisable;

  /** 設定パネル用カードレイアウト */
  private CardLayout cardLayout = new CardLayout();

  /** 送信元メールアドレス設定用パネル */
  private JPanel textPanel;

  /** 送信元アドレス */
  private RJEmailTextField fromAddr = null;

  /** 返信先アドレス */
  private RJEmailTextField retAddr = null;

  /** 送信先アドレスパネル */
  private RJEmailToAddrTablePanel addrTablePanel = null;

  /** 送信先アドレス情報フィールド */
  private RJEmailTextField      toAddr = null;

  /** 送信先属性コンポーネント */
  private RJEmailComboBox toAttr = null;

  /** 更新ボタン */
  private RJcButton updBtn;

  /** 削除ボタン */
  private RJcButton delBtn;

	/**
	 * コンストラクタ
	 */
	public RJEmailAddressPanel() {
		// A null supplier is passed here; showPanel and the caret handlers call methods on
		// supplier, so they throw NullPointerException on a panel built this way.
		this(null);
	}

	/**
	 * コンストラクタ
	 * @param supplier (RJEmailDataSupplier)
	 */
	public RJEmailAddressPanel(
	  RJEmailDataSupplier supplier) {

	  /* データサポートを設定 */
	  this.supplier = supplier;

	  /* レイアウト設定 */
		this.setLayout(new GridBagLayout());

		/* ボーダーをクリア */
		this.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));

		/* Opaque設定 */
		setOpaque(false);

		RJEmailListPanel listPanel = new RJEmailListPanel();

		listPanel.setMinLabelWidth(140);

		// 送信元アドレス
		listPanel.addEntry("Email/FromAddressLbl",
			createFromAddrPanel());

		// 返信先アドレス
		listPanel.addEntry("Email/RetAddressLbl",
			createRetAddrPanel());

		// 送信先アドレス
		listPanel.addEntry2("Email/ToAddressLbl",
			createToAddrPanel());

		/* 送信先一覧パネルに入力部品を関連付け */
		addrTablePanel.setToAddrTextField(toAddr);
		// These hand-offs must come after the addEntry2 call, because createToAddrPanel creates
		// addrTablePanel and, through createInputPanel, toAddr, toAttr, updBtn and delBtn; any
		// earlier and they would pass null references.
		addrTablePanel.setToAttrComboBox(toAttr);
		addrTablePanel.setUpdButton(updBtn);
		addrTablePanel.setDelButton(delBtn);

		/* リストパネル追加 */
		this.add(listPanel, new GridBagConstraints(0, 0, 1, 1,
			0.1, 0.1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
	}

  /**
   * 送信元アドレスパネル生成
   * @return JPanel (送信元アドレスパネル)
   */
  private JPanel createFromAddrPanel() {

    JPanel fromPanel = new JPanel(new GridBagLayout());

    fromPanel.setOpaque(false);

    /* 送信元アドレス */
    fromAddr = new RJEmailTextField((short) 19, 255);

    /* 編集可能/不可能設定 */
    fromAddr.setEnabled(false);
    // The field starts disabled and read-only; only showPanel unlocks it, according to
    // supplier.isModify().
    fromAddr.setEditable(false);

    /* CARETイベント */
    fromAddr.addCaretListener(new CaretListener(){

      // A CaretListener fires on caret moves as well as on edits, so the handler re-evaluates the
      // environment element even when the text has not changed.
      public void caretUpdate(CaretEvent e) {

        /* 送信元アドレスを設定 */
        from_caretUpdate(e);
      }
    });

    // A single cell with weightx 0.1 and HORIZONTAL fill stretches the field across the entry's
    // width.
    fromPanel.add(fromAddr,
      new GridBagConstraints(0, 0, 1, 1,
        0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 0, 0), 0, 0));

    return fromPanel;
  }

  /**
   * 返信先アドレスパネル生成
   * @return JPanel (返信先アドレスパネル)
   */
  private JPanel createRetAddrPanel() {

    JPanel retPanel = new JPanel(new GridBagLayout());

    retPanel.setOpaque(false);

    /* 返信先アドレス */
    retAddr = new RJEmailTextField((short) 19, 255);

    /* 編集可能/不可能設定 */
    retAddr.setEnabled(false);
    retAddr.setEditable(false);

    /* CARETイベント */
    retAddr.addCaretListener(new CaretListener(){

      public void caretUpdate(CaretEvent e) {

        /* 返信先アドレスを設定 */
        return_caretUpdate(e);
      }
    });

    retPanel.add(retAddr,
      new GridBagConstraints(0, 0, 1, 1,
        0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 0, 0), 0, 0));

    return retPanel;
  }

  /**
   * 送信先アドレスパネル生成
   * @return JPanel (送信先アドレスパネル)
   */
  private JPanel createToAddrPanel() {

    JPanel toPanel = new JPanel(new GridBagLayout());

    /* Opaque設定 */
    toPanel.setOpaque(false);

    /* 入力パネル生成 */
    JPanel addrPanel = createInputPanel();

    // 送信先アドレスパネル生成
    addrTablePanel = new RJEmailToAddrTablePanel(supplier);
    // The background colour comes from the guide resource key, not from a fixed value.
    addrTablePanel.setBackground(RJcGuide.color(
    	"Email/ToAddrTablePanelBgClr"));

    /* 送信先アドレスパネル配置 */
    toPanel.add(addrTablePanel,
      new GridBagConstraints(0, 0, 1, 1,
        0.1, 0.1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
          new Insets(4, 0, 0, 0), 0, 0));

    /* 送信先アドレス情報入力用パネル配置 */
    toPanel.add(addrPanel,
      new GridBagConstraints(0, 1, 1, 1,
        0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          new Insets(4, 0, 4, 0), 0, 0));

    return toPanel;
  }

	/**
	 * 入力パネル生成
	 * @return JPanel (入力パネル)
	 */
  private JPanel createInputPanel() {

    JPanel inputPanel = new JPanel(new GridBagLayout());

    inputPanel.setOpaque(false);

    /* 送信先アドレス */
    toAddr = new RJEmailTextField((short) 19, 255);
    toAddr.setEnabled(false);
    toAddr.setEditable(false);
    // The field, the 100-wide combo and the 80-wide buttons all share a preferred height of 24, so
    // the input row lines up.
    toAddr.setPreferredSize(new Dimension(300, 24));
    /* CARETイベント */
    toAddr.addCaretListener(new CaretListener(){

      public void caretUpdate(CaretEvent e) {

        /* 送信先アドレス変更時の処理 */
        to_caretUpdate(e);
      }
    });

    /* 送信先属性 */
    toAttr = new RJEmailComboBox();
    toAttr.setPreferredSize(new Dimension(100, 24));
    toAttr.setEnabled(false);

    /* 更新ボタン */
    updBtn = new RJcButton("Email/UpdateBtn");
    updBtn.setMargin(new Insets(2, 8, 2, 8));
    updBtn.setEnabled(false);
    updBtn.setPreferredSize(new Dimension(80, 24));
    updBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updBtn_actionPerformed(e);
      }
    });

    /* 削除ボタン */
    delBtn = new RJcButton("Email/DeleteBtn");
    delBtn.setMargin(new Insets(2, 8, 2, 8));
    delBtn.setEnabled(false);
    delBtn.setPreferredSize(new Dimension(80, 24));
    delBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        delBtn_actionPerformed(e);
      }
    });

    // Only column 0 has weight, so the address field takes all spare width; columns 1 to 3 keep
    // their preferred size, anchored EAST, with a 4-pixel right gap on all but the last.
    inputPanel.add(toAddr,
      new GridBagConstraints(0, 0, 1, 1,
        0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 0, 4), 0, 0));

    inputPanel.add(toAttr,
      new GridBagConstraints(1, 0, 1, 1,
        0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 4), 0, 0));

    inputPanel.add(updBtn,
      new GridBagConstraints(2, 0, 1, 1,
        0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 4), 0, 0));

    inputPanel.add(delBtn,
      new GridBagConstraints(3, 0, 1, 1,
        0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));

    return inputPanel;
  }

  /**
   * 送信先属性初期化処理
   */
  private void initAttrComboBox() {

    // The loop creates items for the values 1, 2 and 3, which match RJEmailAddressElement's
    // MAIL_TOATTR_TO, CC and BCC constants; the bound 4 is exclusive.
    ArrayList list = new ArrayList();

    for (int inx = 1; inx < 4; inx++) {

      list.add(new RJEmailComboItem(new Integer(inx)));
    }

    RJcComboBoxModel model = new RJcComboBoxModel(list);

    model.setSelectedItem(null);
    toAttr.setModel(model);

    // Index 0 selects the value 1 (TO), so a selection exists whenever updBtn_actionPerformed
    // casts getSelectedItem.
    toAttr.setSelectedIndex(0);

    /* 変更可能/不可能をチェック */
    toAttr.setEnabled(supplier.isModify());
  }

  /**
   * 送信元アドレスフィールドCaretUpdateイベントで呼ばれる処理
   * @param e (CaretEvent)
   */
  private void from_caretUpdate(CaretEvent e) {

    /* データサポートクラスから環境オブジェクト取得 */
    mailEnvElement = supplier.getMailEnvElement();

    /* 送信元アドレスフィールドより送信元アドレス取得 */
    String fromAddrString = fromAddr.getText();

    /* 送信元アドレスをセット */
    mailEnvElement.setFromAddr(fromAddrString);
    // supplier.setMailEnvElement stores back the same object it returned, now holding the new
    // sender address.
    RJEmailApplyData applyData = supplier.getApplyData();
    supplier.setMailEnvElement(mailEnvElement);

    // When the element reports a difference, a new apply item wraps it and is merged into the
    // single MAILINFO entry. Otherwise clearEnvApplyData empties the whole map, which drops the
    // merged item together with anything else merged into it.
    if (mailEnvElement.isModify()) {
      /* ApplyDataへ登録する */
      RJEmailApplyItem applyItem = new RJEmailApplyItem();
      /* ApplyItemに差分条件を設定する */
      applyItem.setEnvElement(mailEnvElement);
      applyData.updEmailInfo(applyItem);
    } else {
      /* 環境差分条件をクリアする */
      applyData.clearEnvApplyData();
    }
  }

  /**
   * 返信先アドレスフィールドCaretUpdateイベントで呼ばれる処理
   * @param e (CaretEvent)
   */
  private void return_caretUpdate(CaretEvent e) {

    /* データサポートクラスから環境オブジェクト取得 */
    mailEnvElement = supplier.getMailEnvElement();

    /* 返信先アドレスフィールドより返信先アドレス取得 */
    String retAddrString = retAddr.getText();

    /* 返信先アドレスをセット */
    mailEnvElement.setRetAddr(retAddrString);
    // Same sequence as from_caretUpdate, applied to the reply-to address.
    RJEmailApplyData applyData = supplier.getApplyData();
    supplier.setMailEnvElement(mailEnvElement);

    if (mailEnvElement.isModify()) {
      /* ApplyDataへ登録する */
      RJEmailApplyItem applyItem = new RJEmailApplyItem();
      /* ApplyItemに差分条件を設定する */
      applyItem.setEnvElement(mailEnvElement);
      applyData.updEmailInfo(applyItem);
    } else {
      /* 環境差分条件をクリアする */
      applyData.clearEnvApplyData();
    }
  }

  /**
   * 送信先アドレスフィールドCaretUpdateイベントで呼ばれる処理
   * @param e (CaretEvent)
   */
  private void to_caretUpdate(CaretEvent e) {

    toAddr.getText();
  }

  /**
   * 更新ボタンクリック時の処理
   * @param e (イベント：ActionEvent)
   */
  private void updBtn_actionPerformed(ActionEvent e) {

    /* 送信先アドレス情報取得 */
    String addToAddr = toAddr.getText();

    /* 送信先属性情報取得 */
    int addToAttr =
      ((Integer)((RJEmailComboItem)toAttr.getSelectedItem()).getValue())
      .intValue();

    // The cast assumes the selected item is an RJEmailComboItem holding an Integer, as
    // initAttrComboBox builds them. The input row is cleared and locked only when updAddress
    // returns true; on false the typed address stays in place for correction.
    if (addrTablePanel.updAddress(addToAddr, addToAttr)) {

      /* テキストフィールドおよびコンボボックスの入力情報クリア */
      toAddr.setText("");
      toAttr.setSelectedIndex(0);

      /* 送信先アドレス，送信属性入力可不可設定 */
      toAddr.setEnabled(false);
      toAddr.setEditable(false);
      toAttr.setEnabled(false);
    }
  }

  /**
   * 削除ボタンクリック時の処理
   * @param e (イベント：ActionEvent)
   */
  private void delBtn_actionPerformed(ActionEvent e) {

    /* パネル上からアドレス削除 */
    addrTablePanel.delAddress();

    /* テキストフィールドおよびコンボボックスの入力情報クリア */
    toAddr.setText("");
    // Unlike update, delete clears and locks the input row whatever delAddress does.
    toAttr.setSelectedIndex(0);

    /* 送信先アドレス，送信属性入力可不可設定 */
    toAddr.setEnabled(false);
    toAddr.setEditable(false);
    toAttr.setEnabled(false);
  }

  /**
   * 初期化処理
   */
  public void showPanel() {

    /* データサポートクラスから環境オブジェクト取得 */
    mailEnvElement = supplier.getMailEnvElement();

    //** 送信元アドレス(FromAddr)値セット */
    fromAddr.setText(mailEnvElement.getFromAddr(), true);

    //** 編集可能/不可能設定 */
    fromAddr.setEnabled(supplier.isModify());
    // Sender and reply-to follow the same rule: both enabled and editable exactly when
    // supplier.isModify() is true.
    fromAddr.setEditable(supplier.isModify());

    //** 返信先アドレス(RetAddr)値セット */
    retAddr.setText(mailEnvElement.getRetAddr(), true);

    //** 編集可能/不可能設定 */
    retAddr.setEnabled(supplier.isModify());
    retAddr.setEditable(supplier.isModify());

    //** 送信先属性初期化 */
    initAttrComboBox();

    //** 送信先一覧パネルを初期化 */
    addrTablePanel.init();

    //** 送信先入力部値初期化 */
    toAddr.setText("", true);
    /* EDITABLE設定 */
    toAddr.setEditable(false);
    // This class never re-enables the destination field or the combo; the table panel got
    // references to them in the constructor. This also overrides the enabled state that
    // initAttrComboBox set on toAttr.
    toAddr.setEnabled(false);
    toAttr.setEnabled(false);
  }
}
