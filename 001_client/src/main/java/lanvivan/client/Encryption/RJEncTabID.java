package lanvivan.client.Encryption;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * 暗号鍵設定タブのID
 */
public class RJEncTabID extends RJcTabID {

	public RJEncTabID() {
		super("Install/EncryptionTab");

		// panel struct name
		panelName = RJEncPanel.class.getName();

		// tab options
		setTabOptionParams(18, 2);

		// Setting parameters for privilege check
		ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_ENCRYPTION};
		glprMode = 1; // privilege check mode
	}
}
