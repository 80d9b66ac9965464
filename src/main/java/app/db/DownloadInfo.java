/*
 * Plain data holder for one download record, with a getter and setter per field and no checks on
 * the values set.
 */
package app.db;

public class DownloadInfo {
    /**
     * Every field starts null until its setter is called, so readers must handle null for any
     * field not yet filled.
     */
    private String url;
    private String type;
    private String name;
    /**
     * Size and status are held as strings like the others, so any parsing or formatting is left to
     * callers.
     */
    private String size;
    private String status;
    private String path;
    private String packageName;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSize() { return size; }

    public void setSize(String size) { this.size = size; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getPackageName() { return packageName; }

    public void setPackageName(String packageName) { this.packageName = packageName; }
}
