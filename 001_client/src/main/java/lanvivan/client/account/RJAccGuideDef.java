package lanvivan.client.account;

import lanvivan.client.com.RJcConst;

/**
 * アカウント管理のガイドリソースを使用するクラスが実装するインターフェイス
 * (ガイドキーは "Account/..." を各クラスが直接指定する)
 */
public interface RJAccGuideDef extends RJcConst {
}
