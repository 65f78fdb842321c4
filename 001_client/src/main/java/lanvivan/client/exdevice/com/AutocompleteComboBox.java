package lanvivan.client.exdevice.com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * 自動補完機能を持つJComboBoxです。<BR>
 *
 * @see javax.swing.JComboBox
 * @see AutocompleteComboBoxEditor
 * @see AutocompleteComboPopup
 */
public class AutocompleteComboBox extends JComboBox {

	/** この JComboBox の AutocompleteComboPopup */
	private AutocompleteComboPopup autocompletePopup = null;


	/** EditorComponent に設定されるDocument のDocumentListener */
	private transient DocumentListener editorDocumentListener;

	/** EditorComponent に設定されるDocument のKeyListener */
	private transient KeyListener editorKeyListener;

	/** EditorComponent に設定されるDocument のInputMethodListener */
	private transient InputMethodListener editorInputMethodListener;

	/** 
	 * EditorComponent に設定されるDocument のFocusListener 
	 */
	private transient FocusListener editorFocusListener;

	
	/** 表示するリストのフラグ */
	private boolean wantedPopup = true;


	/**
	 * <code>AutocompleteComboBox</code> を構築します。
	 */
	public AutocompleteComboBox() {
		// Starts with an empty model, so the popup list is empty until items are added to the
		// model.
		this( new DefaultComboBoxModel() );
	}
	
	/**
	 * <code>AutocompleteComboBox</code> を構築します。
	 * 
	 * @param	items	項目の配列
	 */
	public AutocompleteComboBox(Object[] items) {
		this( new DefaultComboBoxModel(items) );
	}
	
	/**
	 * <code>AutocompleteComboBox</code> を構築します。
	 * 
	 * @param	items	項目の <code>Vector</code>
	 */
	public AutocompleteComboBox(Vector items) {
		this( new DefaultComboBoxModel(items) );
	}
	
	/**
	 * <code>AutocompleteComboBox</code> を構築します。
	 * 
	 * @param	model	モデルオブジェクト
	 */
	public AutocompleteComboBox(ComboBoxModel model) {
		// configure() runs after super(model), so the listener fields are still null while the
		// JComboBox constructor runs. setModel and setEditor therefore see null listeners during
		// construction.
		super(model);

		// AutocompleteComboBox の設定を行います。
		configure();
	}

	/**
	 * エディタに入力可能かどうかを問わず、常に <code>true</code> を返します。
	 * 
	 * @return	<code>true</code>
	 * 
	 * @see		#setEditable( boolean )
	 */
	public boolean isEditable(){
		// Always reports editable, so the text editor stays active and setEditable below refuses
		// any change.
		return true;
	}

	
	/**
	 * このコンボ・ボックスのモデルを設定します。
	 *
	 * @param	model	モデルオブジェクト
	 * 
	 * @see		#isEditable()
	 */
	public void setModel(ComboBoxModel model){
		// ComboBoxEditor の Document を取得します。
		Document document = null;
		// During the JComboBox constructor the editor may still be null, so the document listener
		// is only detached when an editor exists.
		ComboBoxEditor editor = getEditor();
		if( editor != null ) {

			// 入力補完対象エディタのドキュメントモデルを取得します。
			document = ((JTextComponent)editor.getEditorComponent()).getDocument();

			// 入力補完対象エディタのドキュメントリスナーを削除します。
			document.removeDocumentListener( 
					editorDocumentListener );
		}

		// The document listener is detached around the model swap and the forced null selection.
		// Editor text changes made by that swap then do not rebuild or show the autocomplete
		// popup.
		super.setModel(model);
		// Clears the selection after every model change, so a previously selected item never
		// carries over to the new model.
		setSelectedItem(null);

		// ポップアップを表示するフラグを立てます。
		setShowPopupList( true );
		
		// 入力補完対象エディタのドキュメントリスナーを登録します。
		if( document != null )
			document.addDocumentListener( editorDocumentListener );
	}


	/**
	 * このコンボ・ボックスのエディタを設定します。
	 * パラメータ <code>anEditor</code> が {@link javax.swing.text.JTextComponent} を
	 * 派生していない場合、{@link IllegalArgumentException} を発行します。
	 * 
	 * @param	anEditor		ComboBoxEditor
	 * @exception	IllegalArgumentException	To an editor Only 'JTextComponent'
	 * 					can be set up 
	 */
	public void setEditor(ComboBoxEditor anEditor){
		Component comp = anEditor.getEditorComponent();

		// Only text components have a Document, and the autocomplete listeners need one. Any other
		// editor component is rejected before the old editor is touched.
		if( !(comp instanceof JTextComponent) ) {
			
			// JTextComponent から派生したクラスでないといけません。
			throw new IllegalArgumentException(
					"To an editor Only " +
					"'javax.swing.text.JTextComponent' can be set up.");
		}

		// 既存のエディタへ登録されたリスナーを削除します。
		ComboBoxEditor oldEditor = getEditor();
		if( oldEditor != null ) {
			
			// 入力補完エディタのコンポーネントを取得します。
			Component oldComp = oldEditor.getEditorComponent();
			
			// 入力補完対象コンポーネントの場合には、編集ドキュメントモデルが存在します
			// ので、入力補完用のリスナーを削除します。
			if( comp instanceof JTextComponent ) {
				// The old component is cast on the strength of the check on the new one, so the
				// old editor is also assumed to be a JTextComponent.
				JTextComponent editorJTextComp = (JTextComponent)oldComp;
				
				// KeyListenerを削除します。
				editorJTextComp.removeKeyListener(editorKeyListener);
				// InputMethodListenerを削除します。
				editorJTextComp.removeInputMethodListener(editorInputMethodListener);
				// FocusListenerを削除します。
				editorJTextComp.removeFocusListener(editorFocusListener);
				// 入力補完対象エディタのドキュメントリスナーを削除します。
				editorJTextComp.getDocument().removeDocumentListener( 
						editorDocumentListener );
			}
		}

		// The new editor is installed first and the listeners are attached afterwards. Listener
		// removal is by identity, so attaching the same instances again on a repeat call adds
		// duplicates only if removal was skipped.
		super.setEditor(anEditor);
		
		// 入力補完を行うエディタに適切なキーリスナを登録します。
		JTextComponent editorJTextComp = (JTextComponent)comp;

		// 新規エディタへKeyListenerを登録します。
		editorJTextComp.addKeyListener(editorKeyListener);
		// 新規エディタへInputMethodListenerを登録します。
		editorJTextComp.addInputMethodListener(editorInputMethodListener);
		// 新規エディタへFocusListenerを登録します。
		editorJTextComp.addFocusListener(editorFocusListener);
		// 入力補完対象エディタのドキュメントリスナーを登録します。
		editorJTextComp.getDocument().addDocumentListener( 
				editorDocumentListener );
	}

	
	/**
	 * このコンボ・ボックスの選択済み項目を設定します。
	 *
	 * @param	anObject	選択する項目（選択を解除する場合は <code>null</code>）
	 */
	public void setSelectedItem(Object anObject){
		super.setSelectedItem(anObject);
		
		// After super.setSelectedItem, selectedItemReminder equals anObject only if the selection
		// was accepted. Only then is the editor text resynced, which suppresses the popup for that
		// document change.
		if( selectedItemReminder != null &&
			selectedItemReminder.equals(anObject) ) {
			
			// エディタで表示される項目をSelectedItemに同期させます。
			configureEditor(getEditor(), anObject);
		}
	}

	
	/**
	 * 編集可能状態の変更を行いません。
	 * 常に <code>UnsupportedOperationException</code> を発行します。
	 * 
	 * @param	editable	<code>true</code>を指定すると編集可能になり、<code>false</code>を指定すると編集不可になります
	 * @exception	UnsupportedOperationException	Cannot change Editable
	 * 					properties.
	 * 
	 * @see		#isEditable()
	 */
	public void setEditable(boolean editable){
		// Editing is fixed on; see isEditable.
		throw new UnsupportedOperationException(
				"can not change editable state.");
	}


	/**
	 * エディタへ項目を設定します。
	 * このときのドキュメント変更では入力補完のポップアップを表示しません。
	 * 
	 * @param	editor		ComboBoxEditor
	 * @param	anItem		editor item
	 * 
	 * @see		AutocompleteComboBoxEditor
	 */
	public void configureEditor(ComboBoxEditor editor, Object anItem){
		// 次のドキュメント変更ではポップアップしているリストを表示しません。
		setShowPopupList(false);
		
		// The flag is set before super writes the text, because the resulting document events read
		// the flag. processDocumentEvent then resets it to true.
		super.configureEditor(editor, anItem);
	}

	
	/**
	 * <code>AutocompletePopup</code> の表示を設定します。
	 * @param	v		<code>true</code>で表示し、<code>false</code>で非表示とする
	 */
	public void setAutocompletePopupVisible(boolean v) {
		if( v ) {
			// autocompletePopup is created in configure(); calling this before construction
			// finishes would dereference null.
			autocompletePopup.show();
			autocompletePopup.getList().clearSelection();
		}
		else {
			autocompletePopup.hide();
		}
	}
	
	
	/**
	 * <code>AutocompletePopup</code> の表示が行われているかを判別します。
	 * @see		#setAutocompletePopupVisible( boolean )
	 */
	public boolean isAutocompletePopupVisible(){
		return autocompletePopup.isVisible();
	}

	
	/**
	 * エディタ(EditorComponent)へ設定する<code>Document</code>を変更します。
	 * 実際の設定はこの<code>AutocompleteComboBox</code>の
	 * <code>ComboBoxEditor</code>からエディタコンポーネントを取得し、
	 * このクラスのメソッド<code>setEditor(ComboBoxEditor)</code>を利用して
	 * エディタコンポーネントへ<code>Document</code>を設定します。
	 * @param	doc		設定する<code>Document</code>
	 * 
	 * @see		#setEditor(javax.swing.ComboBoxEditor)
	 */
	public void setEditorDocument(Document doc) {
		// ComboBoxEditor の取得します。
		ComboBoxEditor edit = getEditor();
		// If there is no editor, edit stays null and setEditor(null) below fails with a
		// NullPointerException.
		if( edit != null ) {
			// EditorComponent を 取得します。
			Component component = edit.getEditorComponent();
			if( component instanceof JTextComponent  ) {
				((JTextComponent)component).getDocument().removeDocumentListener( 
						editorDocumentListener );
				((JTextComponent)component).setDocument( doc );
			}
		}
		
		// 再度、EditorComponentプロパティへ適用します。
		this.setEditor( edit );
	}
	
	/**
	 * <code>AutocompleteComboBox</code> の<code>editorDocumentListener</code>
	 * を生成して、返します。
	 * 
	 * @return	<code>DocumentListener</code>
	 */
	protected DocumentListener createEditorDocumentListener() {
		return new DocumentListener(){		
			/**
			 * このメソッドは <code>ComboBoxEditor</code> を編集することで、呼び出されます。
			 * このメソッドではエディタの内容を調べて、コンボ・ボックスを表示します。
			 */
			public void insertUpdate(DocumentEvent e){
				// 編集されたエディタの内容を基に入力補完行います。
				processDocumentEvent( e );
			}
			
			/**
			 * このメソッドは <code>ComboBoxEditor</code> を編集することで、呼び出されます。
			 * このメソッドではエディタの内容を調べて、コンボ・ボックスを表示します。
			 */
		    public void removeUpdate(DocumentEvent e){
		    	// A deletion made while popups are suppressed, such as the clearing step of
		    	// setText, is ignored entirely. The flag therefore survives until the insert that
		    	// follows, and that insert then resets it.
		    	if( isShowPopupList() ) {
					// 編集されたエディタの内容を基に入力補完を行います。
					processDocumentEvent( e );
		    	} 
			}

			/**
			 * 属性が変更された時も、エディタの内容を基に入力補完を行います。
			 */
			public void changedUpdate(DocumentEvent e){
				processDocumentEvent( e );
			}
			
		    // Handles every document change: it refilters the list, then either shows the popup or
		    // consumes the one-shot suppression flag.
		    private void processDocumentEvent(DocumentEvent e){
		    	Document docModel = e.getDocument();
		    	int len = docModel.getLength();
				String pre = null;
				try {
					// The range 0 to getLength() is always valid for the current document. The
					// fallback to an empty prefix only guards the checked exception, and an empty
					// prefix lists all items.
					pre = docModel.getText(0, len);
				}
				catch( BadLocationException ex ) {
					pre = "";
				}

				// 1. エディタの内容を基にリストの更新を行います。
		    	updatePopupList( pre );
		    	
		    	// 2. リストポップアップの表示状態を調べます。
		    	if( isShowPopupList() ) {
			    	// 3. 入力補完ポップアップが表示されているかどうかを
			    	// 確認します。
			    	if( !isAutocompletePopupVisible() ) {
						// 3.1 AutocompletePopup を表示します。
			    		setAutocompletePopupVisible(true);
			    	}
		    	}
		    	else {
					// 4. wantedPopup を true に戻します。
		    		setShowPopupList( true );
		    	}
		    }	
		};
	}

	/**
	 * <code>AutocompleteComboBox</code> の<code>editorKeyListener</code>
	 * を生成して、返します。
	 * ここで生成される<code>KeyListener</code>は、エディタで押下された
	 * キーを入力補完ポップアップの操作として処理します。
	 *  
	 * @return	<code>KeyListener</code>
	 */
	protected KeyListener createEditorKeyListener() {
		return new KeyAdapter() {

			/**
			 * キーを押下した時に呼び出されます。
			 * 
			 * @param	e	キーイベント
			 * 
			 * @see		AutocompleteComboBox#processEditorComponentKeyEvent(KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {
				// Skips events another listener already handled, for example the popup's own key
				// bindings.
				if( !e.isConsumed() ) {
					processEditorComponentKeyEvent( e );
				}
			}
		
		};
	}

	/**
	 * <code>AutocompleteComboBox</code> の<code>editorInputMethodListener</code>
	 * を生成して、返します。
	 * 
	 * @return	<code>InputMethodListener</code>
	 */
	protected InputMethodListener createEditorInputMethodListener() {
		return new InputMethodListener() {
			/**
			 * 何もしません。
			 * 
			 * @param	event	入力メソッドイベント
			 */
			public void caretPositionChanged(InputMethodEvent event) {
			}

			/**
			 * 日本語入力などの変換中の状態によって、ポップアップを
			 * 表示するかどうかのフラグを設定します。
			 * 
			 * @param	event	入力メソッドイベント
			 */
			public void inputMethodTextChanged(InputMethodEvent event) {
				// Only uncommitted composition text matters. While an IME is composing, automatic
				// popups are suppressed; once the composition ends they are allowed again.
				if( event.getCommittedCharacterCount() == 0 ) {
					if( event.getText() != null ) {
						// 確定前の変換中テキストがある場合には、
						// ポップアップ表示のフラグを消します。
						setShowPopupList(false);
					}
					else {
						// 変換中のテキストが無い場合には、再度、
						// リストポップアップするようフラグを立てます。
						setShowPopupList(true);
					}
				}
			}

		};
	}

	/**
	 * <code>AutocompleteComboBox</code> の<code>editorFocusListener</code>
	 * を生成して、返します。
	 * 
	 * @return	<code>FocusListener</code>
	 */
	protected FocusListener createEditorFocusListener() {
		return new FocusListener() {
			public void focusGained(FocusEvent e) {
				Object obj = e.getSource();
				if( obj instanceof JTextComponent ) {
					JTextComponent textComp = (JTextComponent)obj;
					// Selects all the text on focus so that typing replaces the previous entry.
					textComp.selectAll();
				}
			}

			public void focusLost(FocusEvent e) {
				// Losing focus always hides the popup, including when focus moves to the popup
				// itself.
				setAutocompletePopupVisible(false);
			}
			
		};
	}

	
	/**
	 * <code>AutocompleteComboBox</code>を設定します。
	 */
	private void configure() {
		// The popup must exist before setEditor, because document events fired from here onward
		// call into it.
		autocompletePopup = new AutocompleteComboPopup(this);
		
		// エディタへ登録するリスナーを生成します。
		editorDocumentListener = createEditorDocumentListener();
		editorKeyListener = createEditorKeyListener();
		editorInputMethodListener = createEditorInputMethodListener();
		editorFocusListener = createEditorFocusListener();
		
		// The editor constructor reads box.getEditor(), which at this point is still the
		// look-and-feel default, so the default editor's border is reused.
		setEditor( new AutocompleteComboBoxEditor(this) );
	
		// すべての項目で候補リストを初期化します。
		updatePopupList( "" );
	}


	/**
	 * 入力候補一覧を設定するため、<code>AutocompleteComboPopup</code>を
	 * 更新します。
	 * 
	 * @param	prefix	接頭語
	 */
	private void updatePopupList(String prefix) {
		// 候補リストの更新を行います。
		autocompletePopup.retrieveListStartsWith(prefix);
	}


	/**
	 * 次のドキュメント変更でポップアップを表示するかどうかを設定します。
	 * 
	 * @param	visible			値
	 */
	final void setShowPopupList( boolean visible ) {
		wantedPopup = visible;
	}
	
	/**
	 * 次のドキュメント変更でポップアップを表示するかどうかを返します。
	 */
	private boolean isShowPopupList() {
		return wantedPopup;
	}
	

	/**
	 * キーが押されたときの処理を定義します。
	 * <code>KeyEvent.VK_UP</code>/<code>KeyEvent.VK_DOWN</code>キーでは、
	 * <code>AutocompleteComboPopup</code>のリストの選択を移動します。
	 * <code>KeyEvent.VK_ESCAPE</code>は入力補完作業用のポップアップを閉じま
	 * す。<code>KeyEvent.VK_ENTER</code>では選択項目をコンポーネントへ設定し、
	 * ポップアップを閉じます。<code>CTRL+SPACE</code>キーでポップアップを表示
	 * します。
	 * 
	 * @param	e	<code>KeyEvent</code>
	 */
	final void processEditorComponentKeyEvent(KeyEvent e) {
		if( e.isConsumed() ) return;

		int key = e.getKeyCode();

		if( isAutocompletePopupVisible() ) {
			// <code>AutocompletePopup</code>のリストを選択します。
			if(key==KeyEvent.VK_UP) // (上) key selection
			{
				// UP stops at index 0. With no selection, index stays -1 and nothing changes.
				JList list = autocompletePopup.getList();
				if( list.getModel().getSize() > 0 ) {
					int index = list.getSelectedIndex();
					
					if( index > -1 ) --index;
					
					if( index > -1 ) {
 						list.setSelectedIndex( index );
					}
				}
				e.consume(); // キーイベントを消費しておきます。
			}
			else if(key==KeyEvent.VK_DOWN) // (下) key selection
			{
				JList list = autocompletePopup.getList();
				int size = list.getModel().getSize();
				if( size > 0 ) {
					int index = list.getSelectedIndex();
					
					// DOWN with no selection selects the first row; at the last row the index
					// reaches size and is ignored. For example, with size 3 and index 2, index
					// becomes 3, which fails the check.
					if( index < 0 )
						index = 0;
					else
						++index;
					
					if( index < size ) {
 						list.setSelectedIndex( index );
					}
				}
				e.consume(); // キーイベントを消費しておきます。
			}
			else if(key==KeyEvent.VK_ENTER) // (入力) Enterkey action
			{
				JList list = autocompletePopup.getList();
				// getSelectedIndex() is -1 when nothing is selected; then the combo selection and
				// the typed editor text are kept.
				if( list.getSelectedIndex() >= 0 ) {
					Object item = list.getSelectedValue();
					setSelectedItem( item );
					
					// 選択したアイテムを基にして、入力補完リストの内容を取得しなおします。
					if( item != null ) {
						// Refilters to the chosen item so the list shows its matches. For example,
						// "abc" keeps "abc" and "abcd".
						updatePopupList( item.toString() );
					}
				}
			
				// ポップアップを閉じます。
				setAutocompletePopupVisible(false);

				// 他のエディタのキーやアクションイベントが発行されないように
				// キーイベントを消費しておきます。
				e.consume();
			}
			else if(key==KeyEvent.VK_ESCAPE) // Escapekey action
			{
				setAutocompletePopupVisible(false);
				e.consume(); // キーイベントを消費しておきます。
			}
		}
		else {
			// The popup can be opened manually only while it is hidden, with Ctrl+Space.
			if( e.isControlDown() ) {

				if( key==KeyEvent.VK_SPACE ) {
					// 入力補完時のポップアップ表示ショートカット。
					setAutocompletePopupVisible(true);
					e.consume(); // キーイベントを消費しておきます。
				}
			}
		}
	}
	
	
	
	/**
	 * AutocompleteComboBoxで使用される編集部分です。
	 * 編集には<code>JTextField</code>を使用します。
	 * 
	 * @see		AutocompleteComboBox
	 * @see		AutocompleteComboPopup
	 * @see		javax.swing.plaf.metal.MetalComboBoxEditor
	 */
	public static class AutocompleteComboBoxEditor implements ComboBoxEditor  {
		/** <code>JTextField</code>オブジェクト */
		private JTextField textEditor;

		/**
		 * <code>AutocompleteComboBoxEditor</code>を構築します。
		 * 
		 * @param	box			コンボボックス
		 */
		public AutocompleteComboBoxEditor(JComboBox box) {
			Component component = box.getEditor().getEditorComponent();

			Border border;

			// Copies the look-and-feel border so that the replacement JTextField looks like the
			// default editor.
			if( component instanceof JComponent ) {
				border = ((JComponent)component).getBorder();
			}
			else {
				border = BorderFactory.createEmptyBorder();
			}
			
			textEditor = new JTextField();
			textEditor.setBorder(border);
		}

		public Component getEditorComponent() {
			return textEditor;
		}

		public void addActionListener(ActionListener l) {
			textEditor.addActionListener(l);
		}

		public void removeActionListener(ActionListener l) {
			textEditor.removeActionListener(l);
		}

		public void selectAll() {
			textEditor.selectAll();
			// Besides selecting the text, this also requests focus, unlike a plain text select.
			textEditor.requestFocus();
		}

		public Object getItem() {
			return textEditor.getText();
		}

		public void setItem(Object anObject) {
			// A null item is shown as empty text, never as "null".
			if( anObject != null ) {
				String str = anObject.toString();
				textEditor.setText( str );
			}
			else {
				textEditor.setText( "" );
			}
		}
	}	 

	
	/**
	 * <code>AutocompleteComboPopup</code>クラスは、AutocompleteComboBox
	 * で用いる入力候補のJListを持ったポップアップリストを提供するクラスです。
	 * 
	 * @see 		javax.swing.JComboBox
	 * @see 		AutocompleteComboBox
	 * @see 		javax.swing.plaf.metal.MetalComboPopup
	 */
	public static class AutocompleteComboPopup extends BasicComboPopup {

		/**
		 * <code>AutocompleteComboPopup</code>インスタンスを生成します。
		 * 
		 * @param	comboBox			<code>AutocompleteComboBox</code>
		 */
		public AutocompleteComboPopup( AutocompleteComboBox comboBox ) {
			super( comboBox );
		}

		/**
		 * このポップアップのコンボボックスを返します。
		 * 
		 * @return	コンボボックス
		 */
		JComboBox getComboBox() {
			return comboBox;
		}

		
		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();

			// 高さを 1dot 大きくします。
			size.height++;

			return size;
		}
		
		/**
		 * 接頭語で始まるリストアイテムを表示する為に使用するJListを
		 * 生成します。
		 * 
		 * @return 				<code>JList</code>
		 */
		protected JList createList() {
			return new JList();
		}

		/**
		 * 指定された行数までの項目の推奨の高さを合計したポップアップの高さを返します。
		 * 合計が 0 の場合には 100 を返します。
		 * 
		 * @param	maxRowCount		最大行数
		 * @return	ポップアップの高さ
		 */
		protected int getPopupHeightForRowCount(int maxRowCount) {
			int currentPopupIndex;
		    int currentPopupHeight;
		    int lastList;

			JComboBox comboBox = this.comboBox;
			JList list = getList();
			ListCellRenderer renderer = list.getCellRenderer();
			ComboBoxModel model = comboBox.getModel();

			// Rows are measured from the full combo model, not the filtered list, so the height
			// follows the item count up to maxRowCount.
			lastList = Math.min(maxRowCount, comboBox.getItemCount());
			currentPopupIndex = 0;
			currentPopupHeight = 0;

			while (currentPopupIndex < lastList) {
				currentPopupHeight += renderer.getListCellRendererComponent(list,
					model.getElementAt(currentPopupIndex), currentPopupIndex, false, false).getPreferredSize().height;
				currentPopupIndex += 1;
			}

			// An empty model gives height 0, which is replaced with 100 so the popup never
			// collapses to nothing.
			if (currentPopupHeight == 0) {
				currentPopupHeight = 100;
			}

			return currentPopupHeight;
		}


		/**
		 * コンボボックスのリストからマウスイベントが発生した時にコンボボックスと
		 * 選択項目の状態を変更するためのマウスリスナーを生成します。
		 * 
		 * @return 				コンボボックスリストのマウスリスナー
		 */
		protected MouseListener createListMouseListener() {
			return new MouseAdapter() {
				public void mouseReleased(MouseEvent anEvent) {
					AutocompleteComboBox comboBox = 
								(AutocompleteComboBox)AutocompleteComboPopup.this.comboBox;
					JList list = AutocompleteComboPopup.this.list;

					// The same logic as AutocompleteComboBoxClosure5: runs only when a row within the
					// list is selected. Before the editor text is written, the suppression flag is set
					// so that the popup does not reopen.
					if( list.getSelectedIndex() >= 0 ) {
						
						Object item = list.getSelectedValue();
						
						// セレクトしたアイテムをセットします。
						comboBox.setSelectedItem(item);
						
						// ListPopupを隠します。
						hide();
						
						// 選択された文字列をコンボボックスのエディタへ表示します。
						if( comboBox.isEditable() ) {
							ComboBoxEditor editor = comboBox.getEditor();
						    
							if( editor != null ) {
								// エディタの変更でポップアップが再表示されないようにします。
								comboBox.setShowPopupList( false );
		
								editor.setItem(item);
							}
						}
					}
					else {	// その他の場合(これは選択肢ではないです)
						
						hide();
					}
				}
			};
		}


		/**
		 * 引数<code>prefix</code>で指定された接頭語から始まる値を持ったリストを
		 * 作成し、これをポップアップに表示します。
		 * 大文字と小文字は区別しません。
		 * 引数の<code>prefix</code>が文字列長0の場合には
		 * すべての選択可能要素がリストに入ります。
		 * 
		 * @param	prefix		接頭語
		 */
		public void retrieveListStartsWith( String prefix )
		{
			ComboBoxModel model = comboBox.getModel();		// モデルを取得します。
	    	int count = model.getSize();					// アイテムの数を取得します。
	    	
	    	// 接頭語により、リストアップされるアイテムを保持するためのリスト
	    	List itemList = new ArrayList();
	    	
	    	// 接頭語が一致するアイテムを集めます。
	    	for( int i = 0; i < count; i++ ) {
	    		Object item = model.getElementAt( i );
	    		
	    		// This is a case-insensitive prefix match using the default locale. An item whose
	    		// toString() is null throws here, and a null prefix also throws.
	    		if( item.toString().toLowerCase().startsWith(prefix.toLowerCase()) ) {
	    			itemList.add( item );
	    		}
	    	}
	    	
	    	// 配列を作成しなおします。
	    	Object[] objItems = itemList.toArray();
	    	
	    	JList list = getList();
	    	list.setListData( objItems );
	    	// The selection is cleared after each refilter, so the arrow keys start from no
	    	// selection.
	    	list.clearSelection();
		}
	}
}
