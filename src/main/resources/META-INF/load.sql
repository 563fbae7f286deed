INSERT INTO TestEntity (id, title) VALUES ('entity1', 'First entity');
