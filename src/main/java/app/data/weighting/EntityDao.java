package app.data.weighting;

public interface EntityDao {
}
