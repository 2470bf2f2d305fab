package com.gartelor.productiontwo.di

import android.content.Context
import androidx.room.Room
import com.gartelor.productiontwo.room.AppDatabase
import com.gartelor.productiontwo.room.Dao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module // We need to tell Dagger that we want it as a module
@InstallIn(SingletonComponent::class) // We also need to tell it the scope of our application
//We can use other installIn eg activity, fragment or service
object AppModule{
    /**
     * Room copies the asset only when no "muscles_db" file exists yet on the device; the asset's
     * schema must match the Muscle entity or opening fails.
     */
    @Provides
    @Singleton // Mean that everything will reference the same instance throughout the entire application's lifecycle
    fun provideDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase = Room.databaseBuilder(appContext ,AppDatabase::class.java, "muscles_db")
        .createFromAsset("database/muscles.db")
        .build() //This makes room not overwrite the database and use the existing one

    /**
     * Built from the singleton database, so every injected Dao shares one database instance.
     */
    @Provides
    @Singleton
    fun provideYourDao(db: AppDatabase): Dao = db.dao // Now we're providing the dao

}
