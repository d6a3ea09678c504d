package norbevel.novi.sportsbook.data_factories
