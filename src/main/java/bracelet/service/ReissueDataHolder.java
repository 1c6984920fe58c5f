package bracelet.service;

public class ReissueDataHolder {
}
