<html><head><title>Location type</title></head><body>
<%@ include file="header.jspf" %>
<h2>Location type</h2>
<form:form commandName="command">
Type name <form:input path="typename"/> <form:errors path="typename"/>
<input type="submit" value="Save"/>
</form:form>
</body></html>
