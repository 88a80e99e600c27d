package app.db.dao;

import com.valtator.voicecaliper.internal.db.QualityClass;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The quality classes as the screens read them; QualityClassDaoImpl is the Room implementation.
 */
public interface QualityClassDao {
    Flow<List<QualityClass>> getAllQualityClasses();
}
