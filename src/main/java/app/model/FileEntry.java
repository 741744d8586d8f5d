/*
 * Public ids of a draft file (comic, item, page) and its FileStat.
 */
package app.model;

import com.brivoro.drive.api.json.resources.FileStat;

public class FileEntry {
    /** ファイル識別情報 */
    public Long comicId;
    /** ファイル識別情報 */
    public Long itemId;
    /** ファイル識別情報 */
    public Long pageId;
    /** ファイル属性情報 */
    public FileStat stat;

    public FileEntry() {
        // Creates stat here, so a new entry's stat is never null.
        stat = new FileStat();
    }
}
