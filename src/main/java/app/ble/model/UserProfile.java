package app.ble.model;

/** User data on the band. */
public class UserProfile {
    public String id;
    public String userName;
    public int age;
    public int gender;
    public int height;
    public int weight;
    public int phone;
    public int appType;

    @Override
    public String toString() {
        return "UserProfile{id=" + id + ", userName=" + userName + ", age=" + age + ", gender=" + gender + ", height=" + height + ", weight=" + weight + ", phone=" + phone + ", appType=" + appType + "}";
    }
}
