package bracelet.service.dial;

public class DialBlockEntry {
}
