/*
 * Logs a user in against the server and keeps users, translation history and favorites in the
 * local database. Login runs as a flow on the IO dispatcher. It emits a loading state, then calls
 * one of three endpoints chosen by the login type. On a successful response it stores the user
 * locally before it creates the session, and it emits success only after both steps. The other
 * methods read the current user id from the session manager: a null or zero id means the general
 * history is used, and any other id means that user's records are used.
 */
package com.briralin.base.models.user

import androidx.paging.PagingSource
import com.beltato.network.util.RetrofitUtils
import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao
import com.briralin.base.data.source.local.dao.user.UserDao
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity
import com.briralin.base.data.source.remote.api.UserRetrofitService
import com.briralin.base.data.source.remote.util.ApiResult
import com.briralin.base.data.source.remote.vo.gson.ApiResponseGson
import com.briralin.base.models.TranslationResult
import com.briralin.base.models.session.SessionManager
import com.briralin.base.network.vo.gson.user.UserGson
import com.briralin.base.network.vo.post.UserLoginOauthPost
import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.Logga
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

@Singleton
class UserRepository @Inject constructor(
    private val userDao: UserDao,
    private val dictionaryDao: DictionaryDao,

    private val retrofit: Retrofit,
    private val sessionManager: SessionManager,
    private val userRetrofitService: UserRetrofitService
) {
    /**
     * The login flow matches OAUTH and SIGNUP by name, and LOGIN falls into its else branch, so
     * LOGIN calls the plain login endpoint.
     */
    enum class LoginType {
        OAUTH, SIGNUP, LOGIN
    }

    fun loginUserFromServer(userLoginOauthPost: UserLoginOauthPost, loginType: LoginType) =
        flow {
            emit(ApiResult.Loading(null,true))

            val tempResponse = when (loginType) {
                LoginType.OAUTH -> {
                    userRetrofitService.loginUserWithOauth(userLoginOauthPost)
                }
                LoginType.SIGNUP -> {
                    userRetrofitService.registerUser(userLoginOauthPost)
                }
                else -> {
                    userRetrofitService.loginUser(userLoginOauthPost)
                }
            }


            // Both the HTTP status and the body's own success flag must hold. A successful HTTP
            // response whose body reports failure goes to the error branch.
            if (tempResponse.isSuccessful && tempResponse.body()?.isSuccessful == true) {
                Logga.i("Login success from server, response code : ${tempResponse.body()?.statusCode}")

                val userGson = tempResponse.body()?.data

                // This is set only after the insert and the session creation both succeed. If
                // userId, username, accessToken or refreshToken is null, the call throws inside
                // the try, the error is logged and this stays false.
                var isUserInserted = false
                //Store the user and start the login session
                try {
                    if (insertUser(
                            user = userGson
                        )
                    ) {
                        // The session is created only when insertUser returned true, so a user
                        // that failed to store never gets a login session.
                        sessionManager.createLoginSession(
                            userPref = DataStoreManager.UserSessionPreferences(
                                isLogin = true,
                                userId = userGson?.userId?.toInt() ?: throw IllegalArgumentException("UserGson's user id can't be null "),
                                username = userGson.username?: throw IllegalArgumentException("UserGson's username can't be null "),
                                accessToken = userGson.accessToken?: throw IllegalArgumentException("UserGson's accessToken can't be null "),
                                refreshToken = userGson.refreshToken?: throw IllegalArgumentException("UserGson's refreshToken can't be null "),
                            )
                        )
                        isUserInserted = true
                    }
                }catch (e: Exception) {
                    Logga.e(e)
                }
                if (!isUserInserted)  {
                    Logga.e("Insert user failed, row id is null")
                    // This throws rather than emitting an error result, so the flow ends with an
                    // exception that the collector must catch.
                    throw Exception("Insert user failed, row id is null")
                }
                else emit(ApiResult.Success(true))
            } else {
                // Response Error
                val tempApiResponse: ApiResponseGson<*>? =
                    RetrofitUtils.convertErrorBodytoApiResponseGson(retrofit, tempResponse)
                // When the error body converts, the parsed server response is emitted. Otherwise
                // only a generic error message is emitted.
                if (tempApiResponse != null) emit(ApiResult.ErrorWithResult(tempApiResponse))
                else {
                    emit(ApiResult.Error("Could not parse apiResponse error object"))
                }
            }
        }.flowOn(Dispatchers.IO)


    //Database Operation
    private fun insertUser(
        user: UserGson?,
    ): Boolean {

        // A null user, a failed conversion or a DAO exception makes this return false rather than
        // throw. A false result leads login to raise its own exception.
        try {
            userDao.insertUser(
                user?.toUserEntity() ?: throw IllegalArgumentException("Error parsing userGson")
            )

            Logga.i("Successfully Inserted User")
            return true
        } catch (e: Exception) {
            Logga.e("insertUser Database Error: " + e.fillInStackTrace())
            return false
        }
    }

    suspend fun insertTranslationHistory(
        translatorResult: TranslationResult,
    ): Long? {
        Logga.i("Inserting Translation History...")
        try {
            val userId: Int? = if (sessionManager.isLoggedIn()) sessionManager.getUserId() else null

            // Returns whatever the DAO insert returns, or null on any exception.
            return dictionaryDao.insertTranslationHistory(
                TranslationHistoryEntity(
                    translationTypesId = translatorResult.translationTypesId,
                    originalText = translatorResult.originalText,
                    translatedText = translatorResult.translatedText!!,
                    userId = if ((userId ?: 0) > 0) userId else null,

                )
            )
        } catch (e: Exception) {
            Logga.e("Database Error: ${e.localizedMessage}")
            return null
        }
    }

    fun getTranslationHistory(): PagingSource<Int, TranslationHistoryEntity> {
        val userId = sessionManager.getUserId()
        // A null or zero id both give a null here, so the query falls through to the general
        // history table instead of a user's history.
        val loggedInUserId = if (userId != 0) userId else null
        return loggedInUserId?.let {
            userDao.getUserTranslationHistory(
                loggedInUserId
            )
        }
            ?: dictionaryDao.getTranslationHistory()
    }

    fun getUserSavedTranslation(): PagingSource<Int, TranslationHistoryEntity> {
        // A null session id is queried as user 0.
        return userDao.getUserSavedTranslation(
            sessionManager.getUserId() ?: 0
        )
    }

    suspend fun saveUserTranslationFavorites(favoritesEntity: UserTranslationFavoritesEntity) {
        Logga.i("Saving User Translation Favorites...")
        try {
            Logga.i("saving Favorites -- userId: ${favoritesEntity.userId}  -- translationId: ${favoritesEntity.translationId} ")
            // Database exceptions are logged and dropped, so the caller cannot tell whether the
            // save happened.
            dictionaryDao.insertUserFavorites(favoritesEntity)
        } catch (e: Exception) {
            Logga.e("Database Error: ${e.localizedMessage}")
        }
    }

    suspend fun deleteAllTranslationHistory() {
        val userId = sessionManager.getUserId()
        Logga.i("Deleting All Translation for userId: $userId")
        try {
            // Without a real user, all general history is cleared. With a real user, only that
            // user's history is deleted through the user DAO.
            if (userId == null || userId == 0) {
                dictionaryDao.deleteAllTranslationHistory()
            }else {
                userDao.deleteAllTranslationHistoryForUserFull(userId = userId)
            }
        } catch (e: Exception) {
            Logga.e("Database Error: ${e.localizedMessage}")
        }
    }

    suspend fun deleteAllUserFavorites() {
        val userId = sessionManager.getUserId()
        Logga.i("Deleting All User Favorite - userId: $userId")
        try {
            // A null session id throws here, and the catch only logs it, so nothing is deleted.
            userDao.deleteAllUserFavorites(userId = userId!!)

        } catch (e: Exception) {
            Logga.e("Database Error: ${e.localizedMessage}")
        }
    }
}
