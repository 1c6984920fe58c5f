package health.callback;

public interface UploadTag {
}
