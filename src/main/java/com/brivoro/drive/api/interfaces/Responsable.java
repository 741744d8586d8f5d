/*
 * Defines the contract for response objects that carry a result code and a message, and the Code
 * enum listing every code string the API can return. Each constant wraps a seven-character string
 * whose first letter is S for success, E for error or R for retry. Jackson writes a constant out
 * as that string through toString. A static map, filled once when the enum loads, indexes the
 * constants by their string.
 */
package com.brivoro.drive.api.interfaces;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * オブジェクトがこのインターフェイスを実装して居ればレスポンスのfieldにそのメンバー値が返る
 *
 */
public interface Responsable {

	/**
	 * The code is passed as a plain String rather than a Code; Code.toString() gives the matching
	 * string, for example "E002002" for ERROR_404_ITEM.
	 */
	void setCode(String code);
	String getCode();

	void setMessage(String message);
	String getMessage();

    /**
     * レスポンスのコード
     */
    enum Code {

        // =====================================================================
        // type: 汎用
        // =====================================================================
    	SUCCESS("S000000"),
        ERROR_VALIDATION("E000000"),
        /**
         * Codes in one section share a prefix: the seven 403 cases run from E001001 to E001007 and
         * the four 404 cases from E002001 to E002004.
         */
        ERROR_403_NOT_LOGGEDIN("E001001"),
        ERROR_403_LESSER_THAN_OWNER("E001002"),
        ERROR_403_LESSER_THAN_ADMIN("E001003"),
        ERROR_403_LESSER_THAN_MODERATOR("E001004"),
        ERROR_403_LESSER_THAN_WRITER("E001005"),
        ERROR_403_LESSER_THAN_READER("E001006"),
        ERROR_403_APP_API_KEY_INVALID("E001007"),
        ERROR_404_ARTWORK("E002001"),
        ERROR_404_ITEM("E002002"),
        ERROR_404_VERSION("E002003"),
        ERROR_404_TEAM("E002004"),
        ERROR_500_INTERNAL("E003001"),

        // =====================================================================
        // type: ログイン
        // =====================================================================
        ERROR_LOGIN_INCORRECT_ID_PASSWORD("E010001"),
        ERROR_LOGIN_APP_API_KEY_INVALID("E010002"),
        ERROR_LOGIN_USER_API_KEY_INVALID("E010003"),

        // =====================================================================
        // type: Image作成
        // =====================================================================
        ERROR_CREATE_LESSER_MODERATOR("E020001"),
        ERROR_CREATE_COPY_TEAM_DIFFERENT_AND_NOT_OWNER_OF_ORIGINAL("E020002"),
        ERROR_CREATE_COPY_FROM_NOT_FOUND("E020003"),
        ERROR_CREATE_COPY_APPLIED_VERSION_NOT_FOUND("E020004"),
        ERROR_CREATE_COPY_ITEM_NOT_FOUND("E020005"),
        ERROR_CREATE_COPY_NOT_SUPPORTED("E020006"),
        ERROR_CREATE_NOT_EMAIL_VERIFIED("E020007"),

        // =====================================================================
        // type: container内の順序変更
        // =====================================================================
        ERROR_REORDER_ID_NOT_FOUND("E030001"),

        // =====================================================================
        // type: Image所有者転送
        // =====================================================================
        ERROR_TRANSFER_OWNER_DEST_TEAM_IS_LESSER_ADMIN("E040001"),

        // =====================================================================
        // type: 権限付与
        // =====================================================================
        ERROR_PERMISSION_GRANT_TO_ADMIN_MORE("E050001"),
        ERROR_PERMISSION_GRANT_OF_ADMIN_MORE("E050002"),
        ERROR_PERMISSION_GRANT_LESSER_TEAM_DEFAULT("E050003"),
        ERROR_PERMISSION_GRANT_LESSER_CONTAINER_DEFAULT("E050004"),
        ERROR_PERMISSION_GRANT_NOT_FOUND_USER_IN_TEAM("E050005"),

        // =====================================================================
        // type: Image権限設定のリセット
        // =====================================================================
        ERROR_PERMISSION_REVOKE_FROM_ADMIN_MORE("E060001"),
        ERROR_PERMISSION_REVOKE_DEFFERENCE("E060002"),
        ERROR_PERMISSION_REVOKE_NOT_FOUND_USER_IN_TEAM("E060003"),

        // =====================================================================
        // type: バージョン作成
        // =====================================================================
        ERROR_VERSION_CREATE_PARENT_VERSION_NOT_FOUND("E070001"),

        // =====================================================================
        // type: バージョン詳細 &　ファイル登録完了
        // =====================================================================
        ERROR_VERSION_CREATE_VERSION_COMPLETED_SORUCE_UUID_ILLIGAL("E080001"),
        ERROR_VERSION_CREATE_VERSION_COMPLETED_EXPORT_UUID_ILLIGAL("E080002"),

        // =====================================================================
        // type: バージョン削除
        // =====================================================================
        ERROR_VERSION_DELETE_CURRENT_VERSION("E090001"),

        // =====================================================================
        // type: バージョン適用
        // =====================================================================
        ERROR_VERSION_APPLY_IMAGEFILE_NOT_LOADED("E100001"),

        // =====================================================================
        // type: Publish
        // =====================================================================
        ERROR_PUBLISH_NO_APPLIED_VERSION("E110001"),
        ERROR_PUBLISH_INCLUDE_NO_APPLIED_VERSION_ITEM("E110002"),
        ERROR_PUBLISH_RECEPTION_FAILURE("E111000"),

        // =====================================================================
        // type: 素材リストカテゴリ取得
        // =====================================================================
        ERROR_MATERIAL_LIST_CATEGORY_NOT_FOUND("E200001"),

        /**
         * The R-prefixed codes are grouped after the error sections, and their digits match the
         * section they relate to. R080001 to R080004 pair with the E0800xx version-completion
         * checks, and R110001 pairs with the publish codes.
         */
        RETRY_FOR_COPYING("R000001"),
        RETRY_VERSION_CREATE_VERSION_COMPLETED_SOURCE_NOT_FOUND("R080001"),
        RETRY_VERSION_CREATE_VERSION_COMPLETED_EXPORT_NOT_FOUND("R080002"),
        RETRY_VERSION_CREATE_VERSION_COMPLETED_SOURCE_MD5_ILLIGAL("R080003"),
        RETRY_VERSION_CREATE_VERSION_COMPLETED_EXPORT_MD5_ILLIGAL("R080004"),
        RETRY_PUBLISH_RPC_FAILURE("R110001");

        /**
         * Wire string for the constant, set once by the constructor; both the lookup map and JSON
         * output use it.
         */
        private final String value;
        /**
         * Index from code string to constant, filled by the static block below. HashMap.put keeps
         * only the last constant for a repeated string, so a duplicated value would make the
         * earlier constant unreachable by string.
         */
        private static Map<String, Code> constants = new HashMap<String, Code>();

        static {

            // Runs once when the enum class initialises, after every constant has been created, so
            // values() returns the complete set in declaration order.
            for (Code c: values()) {
                constants.put(c.value, c);
            }

        }

        private Code(String value) {
            this.value = value;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

    }

}
