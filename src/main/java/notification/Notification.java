package notification;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification")
public class Notification {

    /**
     * With autoGenerate, an id of 0 tells Room to assign a new key on insert.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int id = 0;

    private String title;
    private String url;
    private String detail;
    private String time;
    /**
     * Stored as text rather than a boolean, so all callers must agree on its values.
     */
    private String isRead;

    public Notification(
            String title,
            String url,
            String detail,
            String time,
            String isRead
    ) {
        this.title = title;
        this.url = url;
        this.detail = detail;
        this.time = time;
        this.isRead = isRead;
    }

    /**
     * Room ignores this constructor and builds rows through the five-argument one.
     */
    @Ignore
    public Notification() {
    }

    public String getDetail() {
        return detail;
    }

    @NonNull
    public int getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
