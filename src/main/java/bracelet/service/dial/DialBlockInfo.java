package bracelet.service.dial;

public class DialBlockInfo {
}
