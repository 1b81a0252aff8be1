/*
 * Static entry point that returns a new Hibernate-backed DAO on every call, each with its own
 * HibernateDAO instance.
 */
package com.velvodex.seguranca.dao;

public class DAOFactory {

	public static AreaDAO getAreaDAO(){
		return new AreaDAOHibernate();
	}
	
	public static GrupoDAO getGrupoDAO(){
		return new GrupoDAOHibernate();		
	}
	
	public static UsuarioDAO getUsuarioDAO(){
		return new UsuarioDAOHibernate();
	}
	
	public static SistemaDAO getSistemaDAO(){
		return new SistemaDAOHibernate();
	}
	
}
