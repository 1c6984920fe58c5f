package bracelet.bean;

public class MusicInfo {
}
