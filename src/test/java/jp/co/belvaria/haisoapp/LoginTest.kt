package jp.co.belvaria.haisoapp

import jp.co.belvaria.haisoapp.domain.LoginUserDao
import jp.co.belvaria.haisoapp.domain.SavedLoginFormDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.server.stop()

    @Test
    fun logsInStoresTheUserAndShowsTheDaysMainMenu() {
        driver.logIn("crew1", "pass1")
        val db = app.dbOpenHelper.readableDatabase
        assertEquals("配送 一郎", LoginUserDao.get(db)!!.staffName)
        assertEquals("crew1", SavedLoginFormDao.get(db)!!.loginId)
    }
}
