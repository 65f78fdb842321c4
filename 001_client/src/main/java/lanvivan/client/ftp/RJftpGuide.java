package lanvivan.client.ftp;

/**
 * 監査ログFTP設定タブのガイドリソースを使用するクラスが実装するインターフェイス
 * (ガイドキーは "FTP/..." を各クラスが直接指定する)
 */
public interface RJftpGuide {
}
