package lanvivan.client.email;

import lanvivan.client.com.RJcConst;

/**
 * メール通知設定のガイドリソースを使用するクラスが実装するインターフェイス
 * (ガイドキーは "Email/..." を各クラスが直接指定する)
 */
public interface RJEmailGuideDef extends RJcConst {
}
